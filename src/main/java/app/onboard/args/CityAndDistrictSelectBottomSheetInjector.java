package app.onboard.args;

/**
 * Injector that the CityAndDistrictSelectBottomSheet base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface CityAndDistrictSelectBottomSheetInjector {
}
