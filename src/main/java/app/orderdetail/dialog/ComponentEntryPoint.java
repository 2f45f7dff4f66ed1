package app.orderdetail.dialog;

/**
 * Injector that the OrderCanceledBottomSheetDialog base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface ComponentEntryPoint {
}
