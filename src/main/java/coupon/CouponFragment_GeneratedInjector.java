package coupon;

/**
 * Injector that the CouponFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface CouponFragment_GeneratedInjector {
}
