/*
 * Builds the app's view models on request, keyed by their fully qualified class names. Each view
 * model has a SwitchingProvider that carries a fixed integer id. getHaltViewModels maps class
 * names to those providers, and calling get() on one runs the matching switch case. That case
 * constructs the view model together with the repositories and use cases it needs. Repositories
 * are built on demand, either by this class's factory methods or inline in a case, while
 * longer-lived pieces are read through providers on the singleton component. For any one view
 * model, three things must name the same class: the id given to its provider in the constructor,
 * the key it is stored under in the map, and the case that id selects.
 */
package app.di;

import account.UserProfileUseCase;

import analytics.AnalyticsHelper;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.callbacks.AddressDetailUseCase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import com.talvario.ipragaz.base.MainActivityViewModel;
import com.talvario.ipragaz.di.modules.user.UserModule;
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl;
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl;
import com.talvario.ipragaz.features.basket.data.repository.BasketRepositoryImpl;
import com.talvario.ipragaz.features.campaigns.data.repository.CampaignRepositoryImpl;
import com.talvario.ipragaz.features.contactUs.data.repository.ContactUsRepositoryImpl;
import com.talvario.ipragaz.features.favorites.data.repository.FavoritesRepositoryImpl;
import com.talvario.ipragaz.features.order.data.repository.OrderRepositoryImpl;
import com.talvario.ipragaz.features.payment.data.repository.DeliveryAndPaymentRepositoryImpl;
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl;
import com.talvario.ipragaz.features.user.data.repository.OtpRepositoryImpl;
import com.talvario.ipragaz.features.user.data.repository.SettingsRepositoryImpl;
import com.talvario.ipragaz.features.user.data.repository.UserCommonRepositoryImpl;
import com.talvario.ipragaz.features.address.domain.usecases.GetCitiesUseCase;
import com.talvario.ipragaz.features.address.domain.usecases.GetDistrictsUseCase;
import com.talvario.ipragaz.features.address.domain.usecases.GetNeighbourhoodsUseCase;
import com.talvario.ipragaz.features.address.domain.usecases.GetStreetsUseCase;
import com.talvario.ipragaz.features.user.domain.usecases.RegisterUserUseCase;
import repository.LoginRepository;
import com.talvario.ipragaz.features.user.domain.usecases.SendOtpUseCase;
import com.talvario.ipragaz.managers.uxcam.UXCamManager;
import com.talvario.ipragaz.ui.campaign.CampaignsVM;
import com.talvario.ipragaz.ui.coupon.CouponVM;
import com.talvario.ipragaz.ui.delivery.DeliveryVM;
import com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetVM;
import com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetVM;
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetVM;
import com.talvario.ipragaz.ui.delivery.notificationDeliveryOrder.DeliveryOrderVM;
import com.talvario.ipragaz.ui.delivery.tabFragment.DateVM;
import com.talvario.ipragaz.ui.dialog.info.InfoVM;
import com.talvario.ipragaz.ui.home.basket.BasketVM;
import com.talvario.ipragaz.ui.home.homemainpage.HomeVM;
import com.talvario.ipragaz.ui.home.homemainpage.atWay.AtWayVM;
import com.talvario.ipragaz.ui.home.homemainpage.athome.AtHomeVM;
import com.talvario.ipragaz.ui.home.homemainpage.specialproducts.SpecialProductsVM;
import com.talvario.ipragaz.ui.home.products.ProductsVM;
import com.talvario.ipragaz.ui.home.products.producttab.ProductTabVM;
import com.talvario.ipragaz.ui.home.tab.TabVM;
import com.talvario.ipragaz.ui.howtotakebenefit.HowToTakeBenefitVM;
import com.talvario.ipragaz.ui.map.MapViewModel;
import com.talvario.ipragaz.ui.notifications.NotificationsVM;
import com.talvario.ipragaz.ui.onboard.address.CityAndDistrictVM;
import com.talvario.ipragaz.ui.onboard.login.LoginVM;
import com.talvario.ipragaz.ui.onboard.otp.OtpValidationVM;
import com.talvario.ipragaz.ui.onboard.register.RegisterVM;
import com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationVM;
import com.talvario.ipragaz.ui.onboard.splash.SplashVM;
import com.talvario.ipragaz.ui.onboard.welcome.WelcomeVM;
import com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledBottomSheetVM;
import com.talvario.ipragaz.ui.orders.OrderVM;
import com.talvario.ipragaz.ui.plates.MyPlatesVM;
import com.talvario.ipragaz.ui.points.platebottomsheet.PlateVM;
import com.talvario.ipragaz.ui.points.pointdetail.PointDetailVM;
import com.talvario.ipragaz.ui.points.pointhistory.PointHistoryVM;
import com.talvario.ipragaz.ui.points.privitra.PriviTraVM;
import com.talvario.ipragaz.ui.points.tab.PointTabVM;
import com.talvario.ipragaz.ui.privilegedetail.PrivilegeDetailVM;
import com.talvario.ipragaz.ui.productdetail.ProductVM;
import com.talvario.ipragaz.ui.profile.ProfileVM;
import com.talvario.ipragaz.ui.profile.address.AddressVM;
import com.talvario.ipragaz.ui.profile.addressdetail.AddressDetailVM;
import com.talvario.ipragaz.ui.profile.contactus.ContactUsVM;
import com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog.SubjectVM;
import com.talvario.ipragaz.ui.profile.profileupdate.ProfileUpdateVM;
import com.talvario.ipragaz.ui.settings.SettingsVM;
import com.talvario.ipragaz.ui.stations.stationlist.StationListVM;
import com.talvario.ipragaz.ui.stations.tab.StationTabVM;
import com.talvario.ipragaz.ui.webView.WebViewVM;
import com.google.common.collect.ImmutableMap;

import app.repository.ApplicationRepositoryHolder;


import geo.LocationRepository;

import home.ApplicationConfigUseCase;

import dagger.internal.Provider;


/*
import network.NetworkHelper;
*/


import app.repository.ApplicationRepositoryWrapper;

import usecase.AddressListUseCase;

import com.talvario.ipragaz.features.user.data.repository.UserRepository;

import com.talvario.ipragaz.features.user.data.local.UserLocalDataSource;

import java.util.Map;

/**
 * Its own fields are the singleton component and one provider per view model. Its instance methods
 * are repository factories that the providers call from inside get().
 */
public final class ViewModelCImpl extends ProviderComponentBase {
  /**
   * Source of every longer-lived dependency used below, such as serviceProvider,
   * memoryDataSourceProvider and localPreferences(). The factory methods and each
   * SwitchingProvider reach them through this reference, and the constructor passes this same
   * object to every provider.
   */
  public final SingletonComponentImpl singletonCImpl;

  /**
   * Each provider field is final and set once in the constructor. Its type argument must be the
   * class that its id's case returns, because the cast to T in get() is unchecked.
   */
  public final SwitchingProvider<AddAddressBottomSheetVM> addAddressBottomSheetVMProvider;

  public final SwitchingProvider<AddressDetailVM> addressDetailVMProvider;

  public final SwitchingProvider<AddressVM> addressVMProvider;

  public final SwitchingProvider<AtHomeVM> atHomeVMProvider;

  public final SwitchingProvider<AtWayVM> atWayVMProvider;

  public final SwitchingProvider<BasketVM> basketVMProvider;

  public final SwitchingProvider<CampaignsVM> campaignsVMProvider;

  public final SwitchingProvider<CityAndDistrictVM> cityAndDistrictVMProvider;

  public final SwitchingProvider<ContactUsVM> contactUsVMProvider;

  public final SwitchingProvider<CouponVM> couponVMProvider;

  public final SwitchingProvider<DateVM> dateVMProvider;

  public final SwitchingProvider<DealerBottomSheetVM> dealerBottomSheetVMProvider;

  public final SwitchingProvider<DeliveryDateTabBottomSheetVM> deliveryDateTabBottomSheetVMProvider;

  public final SwitchingProvider<DeliveryOrderVM> deliveryOrderVMProvider;

  public final SwitchingProvider<DeliveryVM> deliveryVMProvider;

  public final SwitchingProvider<HomeVM> homeVMProvider;

  public final SwitchingProvider<HowToTakeBenefitVM> howToTakeBenefitVMProvider;

  public final SwitchingProvider<InfoVM> infoVMProvider;

  public final SwitchingProvider<LoginVM> loginVMProvider;

  public final SwitchingProvider<MainActivityViewModel> mainActivityViewModelProvider;

  public final SwitchingProvider<MapViewModel> mapViewModelProvider;

  public final SwitchingProvider<MyPlatesVM> myPlatesVMProvider;

  public final SwitchingProvider<NotificationsVM> notificationsVMProvider;

  public final SwitchingProvider<OrderCanceledBottomSheetVM> orderCanceledBottomSheetVMProvider;

  public final SwitchingProvider<OrderVM> orderVMProvider;

  public final SwitchingProvider<OtpValidationVM> otpValidationVMProvider;

  public final SwitchingProvider<PlateVM> plateVMProvider;

  public final SwitchingProvider<PointDetailVM> pointDetailVMProvider;

  public final SwitchingProvider<PointHistoryVM> pointHistoryVMProvider;

  public final SwitchingProvider<PointTabVM> pointTabVMProvider;

  public final SwitchingProvider<PrivilegeDetailVM> privilegeDetailVMProvider;

  public final SwitchingProvider<ProductTabVM> productTabVMProvider;

  public final SwitchingProvider<ProductVM> productVMProvider;

  public final SwitchingProvider<ProductsVM> productsVMProvider;

  public final SwitchingProvider<ProfileUpdateVM> profileUpdateVMProvider;

  public final SwitchingProvider<ProfileVM> profileVMProvider;

  public final SwitchingProvider<RegisterLocationVM> registerLocationVMProvider;

  public final SwitchingProvider<RegisterVM> registerVMProvider;

  public final SwitchingProvider<SettingsVM> settingsVMProvider;

  public final SwitchingProvider<SpecialProductsVM> specialProductsVMProvider;

  public final SwitchingProvider<PriviTraVM> priviTraVMProvider;

  public final SwitchingProvider<SplashVM> splashVMProvider;

  public final SwitchingProvider<StationListVM> stationListVMProvider;

  public final SwitchingProvider<StationTabVM> stationTabVMProvider;

  public final SwitchingProvider<SubjectVM> subjectVMProvider;

  public final SwitchingProvider<TabVM> tabVMProvider;

  public final SwitchingProvider<WebViewVM> webViewVMProvider;

  public final SwitchingProvider<WelcomeVM> welcomeVMProvider;

  /**
   * Creates 48 providers with ids 0 through 47, in the same order as the switch cases in
   * SwitchingProvider.get(). Nothing is built here: a view model and its repositories come into
   * being only when a provider's get() runs.
   */
  public ViewModelCImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    // This must be assigned before any factory method runs, because every factory method reads
    // singletonCImpl. The providers below only store this instance, and they use it inside get().
    this.singletonCImpl = singletonCImpl;
    // Example: id 0 makes this provider's get() take case 0 and return a new
    // AddAddressBottomSheetVM. Changing a number on any of these lines means changing the matching
    // case label and map entry too.
    this.addAddressBottomSheetVMProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
    this.addressDetailVMProvider = new SwitchingProvider<>(singletonCImpl, this, 1);
    this.addressVMProvider = new SwitchingProvider<>(singletonCImpl, this, 2);
    this.atHomeVMProvider = new SwitchingProvider<>(singletonCImpl, this, 3);
    this.atWayVMProvider = new SwitchingProvider<>(singletonCImpl, this, 4);
    this.basketVMProvider = new SwitchingProvider<>(singletonCImpl, this, 5);
    this.campaignsVMProvider = new SwitchingProvider<>(singletonCImpl, this, 6);
    this.cityAndDistrictVMProvider = new SwitchingProvider<>(singletonCImpl, this, 7);
    this.contactUsVMProvider = new SwitchingProvider<>(singletonCImpl, this, 8);
    this.couponVMProvider = new SwitchingProvider<>(singletonCImpl, this, 9);
    this.dateVMProvider = new SwitchingProvider<>(singletonCImpl, this, 10);
    this.dealerBottomSheetVMProvider = new SwitchingProvider<>(singletonCImpl, this, 11);
    this.deliveryDateTabBottomSheetVMProvider = new SwitchingProvider<>(singletonCImpl, this, 12);
    this.deliveryOrderVMProvider = new SwitchingProvider<>(singletonCImpl, this, 13);
    this.deliveryVMProvider = new SwitchingProvider<>(singletonCImpl, this, 14);
    this.homeVMProvider = new SwitchingProvider<>(singletonCImpl, this, 15);
    this.howToTakeBenefitVMProvider = new SwitchingProvider<>(singletonCImpl, this, 16);
    this.infoVMProvider = new SwitchingProvider<>(singletonCImpl, this, 17);
    this.loginVMProvider = new SwitchingProvider<>(singletonCImpl, this, 18);
    this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 19);
    this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 20);
    this.myPlatesVMProvider = new SwitchingProvider<>(singletonCImpl, this, 21);
    this.notificationsVMProvider = new SwitchingProvider<>(singletonCImpl, this, 22);
    this.orderCanceledBottomSheetVMProvider = new SwitchingProvider<>(singletonCImpl, this, 23);
    this.orderVMProvider = new SwitchingProvider<>(singletonCImpl, this, 24);
    this.otpValidationVMProvider = new SwitchingProvider<>(singletonCImpl, this, 25);
    this.plateVMProvider = new SwitchingProvider<>(singletonCImpl, this, 26);
    this.pointDetailVMProvider = new SwitchingProvider<>(singletonCImpl, this, 27);
    this.pointHistoryVMProvider = new SwitchingProvider<>(singletonCImpl, this, 28);
    this.pointTabVMProvider = new SwitchingProvider<>(singletonCImpl, this, 29);
    this.privilegeDetailVMProvider = new SwitchingProvider<>(singletonCImpl, this, 30);
    this.productTabVMProvider = new SwitchingProvider<>(singletonCImpl, this, 31);
    this.productVMProvider = new SwitchingProvider<>(singletonCImpl, this, 32);
    this.productsVMProvider = new SwitchingProvider<>(singletonCImpl, this, 33);
    this.profileUpdateVMProvider = new SwitchingProvider<>(singletonCImpl, this, 34);
    this.profileVMProvider = new SwitchingProvider<>(singletonCImpl, this, 35);
    this.registerLocationVMProvider = new SwitchingProvider<>(singletonCImpl, this, 36);
    this.registerVMProvider = new SwitchingProvider<>(singletonCImpl, this, 37);
    this.settingsVMProvider = new SwitchingProvider<>(singletonCImpl, this, 38);
    this.specialProductsVMProvider = new SwitchingProvider<>(singletonCImpl, this, 39);
    this.priviTraVMProvider = new SwitchingProvider<>(singletonCImpl, this, 40);
    this.splashVMProvider = new SwitchingProvider<>(singletonCImpl, this, 41);
    this.stationListVMProvider = new SwitchingProvider<>(singletonCImpl, this, 42);
    this.stationTabVMProvider = new SwitchingProvider<>(singletonCImpl, this, 43);
    this.subjectVMProvider = new SwitchingProvider<>(singletonCImpl, this, 44);
    this.tabVMProvider = new SwitchingProvider<>(singletonCImpl, this, 45);
    this.webViewVMProvider = new SwitchingProvider<>(singletonCImpl, this, 46);
    // The last id is 47, so there are 48 providers, which is the size the map builder below is
    // presized to.
    this.welcomeVMProvider = new SwitchingProvider<>(singletonCImpl, this, 47);
  }

  /**
   * Static helper taking the component explicitly. Every call returns a new
   * FavoritesRepositoryImpl built from the current serviceProvider and obsalioDependencyProvider
   * values.
   */
  public static FavoritesRepositoryImpl favoritesRepositoryImpl(ViewModelCImpl viewModelCImpl) {
    return new FavoritesRepositoryImpl(viewModelCImpl.singletonCImpl.serviceProvider.get(), viewModelCImpl.singletonCImpl.obsalioDependencyProvider.get());
  }

  /**
   * Like favoritesRepositoryImpl, this builds a new ProductRepositoryImpl on each call from the
   * serviceProvider and obsalioDependencyProvider values. AtHomeVM, AtWayVM, ProductTabVM,
   * ProductVM, ProductsVM and SpecialProductsVM each receive their own instance.
   */
  public static ProductRepositoryImpl productRepositoryImpl(ViewModelCImpl viewModelCImpl) {
    return new ProductRepositoryImpl(viewModelCImpl.singletonCImpl.serviceProvider.get(), viewModelCImpl.singletonCImpl.obsalioDependencyProvider.get());
  }

  /**
   * Returns a new LocationRepository built from the memory data source alone. AtWayVM,
   * MapViewModel, PrivilegeDetailVM, RegisterLocationVM and StationListVM each get a separate one.
   */
  public static LocationRepository locationRepository(ViewModelCImpl viewModelCImpl) {
    return new LocationRepository(viewModelCImpl.singletonCImpl.memoryDataSourceProvider.get());
  }

  /**
   * Builds a new DeliveryAndPaymentRepositoryImpl, and because it calls addressRepositoryImpl() it
   * also builds a fresh AddressRepositoryImpl each time. A view model that also takes
   * addressRepositoryImpl() directly, as DeliveryVM does, therefore holds two separate address
   * repositories.
   */
  public static DeliveryAndPaymentRepositoryImpl deliveryAndPaymentRepositoryImpl(ViewModelCImpl viewModelCImpl) {
    return new DeliveryAndPaymentRepositoryImpl(viewModelCImpl.singletonCImpl.serviceProvider.get(), viewModelCImpl.singletonCImpl.obsalioDependencyProvider.get(), viewModelCImpl.addressRepositoryImpl(), viewModelCImpl.singletonCImpl.orderDaoProvider.get(), viewModelCImpl.singletonCImpl.memoryDataSourceProvider.get());
  }

  /**
   * Maps a view model's fully qualified class name to the provider that builds it. Each key must
   * be the exact name of the class its provider returns. A lookup by class name would otherwise
   * get an instance of another type and fail at the caller's cast. ImmutableMap rejects a repeated
   * key when build() runs, so two entries with the same name throw there. The expected size of 48
   * matches the number of providers; it only presizes the builder and does not limit the count.
   * The raw Provider casts are needed because SwitchingProvider<AddressVM> is not a
   * subtype of Provider<ViewModel> under Java generics.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHaltViewModels() {
    // Each call builds a new map. Entries are put in id order, 0 to 47, and ImmutableMap keeps
    // that insertion order when iterated. Example:
    // get("com.talvario.ipragaz.ui.profile.address.AddressVM") returns addressVMProvider, whose id
    // 2 selects the AddressVM case. A name that is not in the map gives null from Map.get.
    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(48).put("com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetVM", ((Provider) addAddressBottomSheetVMProvider)).put("com.talvario.ipragaz.ui.profile.addressdetail.AddressDetailVM", ((Provider) addressDetailVMProvider)).put("com.talvario.ipragaz.ui.profile.address.AddressVM", ((Provider) addressVMProvider)).put("com.talvario.ipragaz.ui.home.homemainpage.athome.AtHomeVM", ((Provider) atHomeVMProvider)).put("com.talvario.ipragaz.ui.home.homemainpage.atWay.AtWayVM", ((Provider) atWayVMProvider)).put("com.talvario.ipragaz.ui.home.basket.BasketVM", ((Provider) basketVMProvider)).put("com.talvario.ipragaz.ui.campaign.CampaignsVM", ((Provider) campaignsVMProvider)).put("com.talvario.ipragaz.ui.onboard.address.CityAndDistrictVM", ((Provider) cityAndDistrictVMProvider)).put("com.talvario.ipragaz.ui.profile.contactus.ContactUsVM", ((Provider) contactUsVMProvider)).put("com.talvario.ipragaz.ui.coupon.CouponVM", ((Provider) couponVMProvider)).put("com.talvario.ipragaz.ui.delivery.tabFragment.DateVM", ((Provider) dateVMProvider)).put("com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetVM", ((Provider) dealerBottomSheetVMProvider)).put("com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetVM", ((Provider) deliveryDateTabBottomSheetVMProvider)).put("com.talvario.ipragaz.ui.delivery.notificationDeliveryOrder.DeliveryOrderVM", ((Provider) deliveryOrderVMProvider)).put("com.talvario.ipragaz.ui.delivery.DeliveryVM", ((Provider) deliveryVMProvider)).put("com.talvario.ipragaz.ui.home.homemainpage.HomeVM", ((Provider) homeVMProvider)).put("com.talvario.ipragaz.ui.howtotakebenefit.HowToTakeBenefitVM", ((Provider) howToTakeBenefitVMProvider)).put("com.talvario.ipragaz.ui.dialog.info.InfoVM", ((Provider) infoVMProvider)).put("com.talvario.ipragaz.ui.onboard.login.LoginVM", ((Provider) loginVMProvider)).put("com.talvario.ipragaz.base.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.talvario.ipragaz.ui.map.MapViewModel", ((Provider) mapViewModelProvider)).put("com.talvario.ipragaz.ui.plates.MyPlatesVM", ((Provider) myPlatesVMProvider)).put("com.talvario.ipragaz.ui.notifications.NotificationsVM", ((Provider) notificationsVMProvider)).put("com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledBottomSheetVM", ((Provider) orderCanceledBottomSheetVMProvider)).put("com.talvario.ipragaz.ui.orders.OrderVM", ((Provider) orderVMProvider)).put("com.talvario.ipragaz.ui.onboard.otp.OtpValidationVM", ((Provider) otpValidationVMProvider)).put("com.talvario.ipragaz.ui.points.platebottomsheet.PlateVM", ((Provider) plateVMProvider)).put("com.talvario.ipragaz.ui.points.pointdetail.PointDetailVM", ((Provider) pointDetailVMProvider)).put("com.talvario.ipragaz.ui.points.pointhistory.PointHistoryVM", ((Provider) pointHistoryVMProvider)).put("com.talvario.ipragaz.ui.points.tab.PointTabVM", ((Provider) pointTabVMProvider)).put("com.talvario.ipragaz.ui.privilegedetail.PrivilegeDetailVM", ((Provider) privilegeDetailVMProvider)).put("com.talvario.ipragaz.ui.home.products.producttab.ProductTabVM", ((Provider) productTabVMProvider)).put("com.talvario.ipragaz.ui.productdetail.ProductVM", ((Provider) productVMProvider)).put("com.talvario.ipragaz.ui.home.products.ProductsVM", ((Provider) productsVMProvider)).put("com.talvario.ipragaz.ui.profile.profileupdate.ProfileUpdateVM", ((Provider) profileUpdateVMProvider)).put("com.talvario.ipragaz.ui.profile.ProfileVM", ((Provider) profileVMProvider)).put("com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationVM", ((Provider) registerLocationVMProvider)).put("com.talvario.ipragaz.ui.onboard.register.RegisterVM", ((Provider) registerVMProvider)).put("com.talvario.ipragaz.ui.settings.SettingsVM", ((Provider) settingsVMProvider)).put("com.talvario.ipragaz.ui.home.homemainpage.specialproducts.SpecialProductsVM", ((Provider) specialProductsVMProvider)).put("com.talvario.ipragaz.ui.points.privitra.PriviTraVM", ((Provider) priviTraVMProvider)).put("com.talvario.ipragaz.ui.onboard.splash.SplashVM", ((Provider) splashVMProvider)).put("com.talvario.ipragaz.ui.stations.stationlist.StationListVM", ((Provider) stationListVMProvider)).put("com.talvario.ipragaz.ui.stations.tab.StationTabVM", ((Provider) stationTabVMProvider)).put("com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog.SubjectVM", ((Provider) subjectVMProvider)).put("com.talvario.ipragaz.ui.home.tab.TabVM", ((Provider) tabVMProvider)).put("com.talvario.ipragaz.ui.webView.WebViewVM", ((Provider) webViewVMProvider)).put("com.talvario.ipragaz.ui.onboard.welcome.WelcomeVM", ((Provider) welcomeVMProvider)).build();
  }

  /**
   * Returns a new AddressRepositoryImpl on every call, built from the service, address data source
   * and memory data source providers. Callers never share an instance: the CityAndDistrictVM case
   * calls this four times and gets four objects.
   */
  public final AddressRepositoryImpl addressRepositoryImpl() {
    return new AddressRepositoryImpl(singletonCImpl.serviceProvider.get(), singletonCImpl.addressDataSourceProvider.get(), singletonCImpl.memoryDataSourceProvider.get());
  }

  /**
   * Builds a new ApplicationRepositoryImpl on each call. Its last argument comes from
   * userRepository(), which in turn calls userCommonRepositoryImpl(). So one call here also runs
   * one userRepository() and one userCommonRepositoryImpl(), and creates one UserLocalDataSource.
   */
  public final ApplicationRepositoryImpl applicationRepositoryImpl() {
    // The Context comes from the application module held by the singleton component rather than
    // from a provider field, so provideContext is invoked again on every call.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule);
    // Throws NullPointerException if the module yields a null Context, so that failure surfaces
    // here, before the repository is constructed.
    Preconditions.checkNotNullFromProvides(context);
    // The argument order must follow the ApplicationRepositoryImpl constructor: context, memory
    // data source, local preferences, service, obsalio dependency, user data store, session data
    // source, order DAO, and last the user repository.
    return new ApplicationRepositoryImpl(context, singletonCImpl.memoryDataSourceProvider.get(), singletonCImpl.localPreferences(), singletonCImpl.serviceProvider.get(), singletonCImpl.obsalioDependencyProvider.get(), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.sessionDataSourceProvider.get(), singletonCImpl.orderDaoProvider.get(), userRepository());
  }

  /**
   * Builds a new OtpRepositoryImpl. One call here runs applicationRepositoryImpl() once and
   * userCommonRepositoryImpl() twice: once directly, and once through that application
   * repository's userRepository(). Counting the UserLocalDataSource built inline on the next line,
   * three UserLocalDataSource objects are created per call.
   */
  public final OtpRepositoryImpl otpRepositoryImpl() {
    // Local preferences reach the OtpRepositoryImpl twice: wrapped in the UserLocalDataSource and
    // as a direct argument.
    return new OtpRepositoryImpl(new UserLocalDataSource(singletonCImpl.localPreferences()), singletonCImpl.memoryDataSourceProvider.get(), applicationRepositoryImpl(), singletonCImpl.serviceProvider.get(), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.sessionDataSourceProvider.get(), singletonCImpl.localPreferences(), userCommonRepositoryImpl());
  }

  /**
   * Builds a new UserCommonRepositoryImpl on each call, with a new UserLocalDataSource over
   * localPreferences(). It calls no other factory method of this class, so it sits at the bottom
   * of the user repository chain that userRepository(), applicationRepositoryImpl() and
   * otpRepositoryImpl() all reach.
   */
  public final UserCommonRepositoryImpl userCommonRepositoryImpl() {
    return new UserCommonRepositoryImpl(singletonCImpl.obsalioDependencyProvider.get(), singletonCImpl.serviceProvider.get(), new UserLocalDataSource(singletonCImpl.localPreferences()), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.orderDaoProvider.get(), singletonCImpl.memoryDataSourceProvider.get());
  }

  /**
   * Delegates to UserModule.provideUserRepository and passes it a fresh
   * userCommonRepositoryImpl(). The resulting UserRepository is what many view models below
   * receive, each from its own call.
   */
  public final UserRepository userRepository() {
    // The argument order must follow provideUserRepository's parameters. The
    // UserCommonRepositoryImpl built here goes seventh, between the memory data source and the
    // user data store.
    return UserModule.provideUserRepository(singletonCImpl.obsalioDependencyProvider.get(), singletonCImpl.orderDaoProvider.get(), singletonCImpl.localPreferences(), singletonCImpl.serviceProvider.get(), singletonCImpl.sessionDataSourceProvider.get(), singletonCImpl.memoryDataSourceProvider.get(), userCommonRepositoryImpl(), singletonCImpl.userDataStoreProvider.get());
  }

  /**
   * A provider whose get() builds the view model chosen by viewModelId. It keeps no reference to
   * what it built, so each get() call returns a new view model backed by new repository objects.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The singleton component, read inside get() for longer-lived dependencies such as
     * serviceProvider and analyticsHelperProvider.
     */
    public final SingletonComponentImpl singletonCImpl;

    /**
     * The owning component, used inside get() for repository factory methods such as
     * addressRepositoryImpl() and userRepository().
     */
    public final ViewModelCImpl viewModelCImpl;

    /**
     * Selects the switch case in get(). The valid values are 0 through 47, as assigned in the
     * ViewModelCImpl constructor.
     */
    public final int viewModelId;

    /**
     * Only stores its arguments; no dependency is resolved until get() runs.
     */
    public SwitchingProvider(SingletonComponentImpl singletonCImpl, ViewModelCImpl viewModelCImpl,
        int viewModelId) {
      this.singletonCImpl = singletonCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.viewModelId = viewModelId;
    }

    /**
     * The cast is needed because each case returns a concrete view model type while the declared
     * result is T. Under erasure the cast is not checked here. A provider whose id and type
     * argument disagree therefore fails with ClassCastException where the caller uses the result,
     * not in this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Example: addressVMProvider has viewModelId 2, so its get() runs case 2 and returns an
      // AddressVM built from two separate AddressRepositoryImpl objects.
      switch (viewModelId) {
        case 0: // com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetVM 
        // Takes a single dependency from the singleton component and no repository.
        return (T) new AddAddressBottomSheetVM(singletonCImpl.uxCamManagerProvider.get());

        // The braces give this case's locals their own scope. That matters because the same local
        // names are declared again in other cases, as with favoritesRepository in cases 32 and 33.
        case 1: { // com.talvario.ipragaz.ui.profile.addressdetail.AddressDetailVM 
          AddressRepositoryImpl addressRepository = viewModelCImpl.addressRepositoryImpl();
          AddressDetailUseCase addressDetailUseCase = new AddressDetailUseCase();
          // The use case receives its repository through a field, not its constructor. The
          // assignment comes before the use case is handed to AddressDetailVM, so the view model
          // never receives it without a repository.
          addressDetailUseCase.addressRepository = addressRepository;
          // The view model's own AddressRepositoryImpl is a second instance, separate from the one
          // inside the use case.
          return (T) new AddressDetailVM(addressDetailUseCase, viewModelCImpl.addressRepositoryImpl(), singletonCImpl.uxCamManagerProvider.get(), singletonCImpl.networkHelperProvider.get());
        }

        case 2: // com.talvario.ipragaz.ui.profile.address.AddressVM 
        // AddressListUseCase and AddressVM each get a different AddressRepositoryImpl, because
        // addressRepositoryImpl() is called twice.
        return (T) new AddressVM(new AddressListUseCase(viewModelCImpl.addressRepositoryImpl()), viewModelCImpl.addressRepositoryImpl());

        case 3: // com.talvario.ipragaz.ui.home.homemainpage.athome.AtHomeVM 
        // Two ApplicationRepositoryImpl objects are built here, one wrapped in
        // ApplicationRepositoryHolder and one passed directly. Each runs userRepository() inside
        // it, so together with the explicit call this view model triggers three userRepository()
        // calls.
        return (T) new AtHomeVM(new ApplicationRepositoryHolder(viewModelCImpl.applicationRepositoryImpl()), ViewModelCImpl.favoritesRepositoryImpl(viewModelCImpl), viewModelCImpl.userRepository(), viewModelCImpl.applicationRepositoryImpl(), ViewModelCImpl.productRepositoryImpl(viewModelCImpl), singletonCImpl.uxCamManagerProvider.get());

        case 4: // com.talvario.ipragaz.ui.home.homemainpage.atWay.AtWayVM 
        // Follows the same pattern as AtHomeVM for the two application repositories, plus a new
        // ProductRepositoryImpl and a new LocationRepository. The analytics helper comes from the
        // singleton component.
        return (T) new AtWayVM(new ApplicationRepositoryHolder(viewModelCImpl.applicationRepositoryImpl()), viewModelCImpl.applicationRepositoryImpl(), viewModelCImpl.userRepository(), singletonCImpl.analyticsHelperProvider.get(), ViewModelCImpl.productRepositoryImpl(viewModelCImpl), ViewModelCImpl.locationRepository(viewModelCImpl));

        case 5: // com.talvario.ipragaz.ui.home.basket.BasketVM 
        // The ContactUsRepositoryImpl is constructed inline from serviceProvider alone, since this
        // class has no factory method for it.
        return (T) new BasketVM(new ContactUsRepositoryImpl(singletonCImpl.serviceProvider.get()), viewModelCImpl.userRepository(), singletonCImpl.adjustManagerProvider.get(), singletonCImpl.uxCamManagerProvider.get());

        case 6: // com.talvario.ipragaz.ui.campaign.CampaignsVM 
        // CampaignRepositoryImpl also has no factory method here, so it is built inline.
        // PrivilegeDetailVM repeats the same construction and gets its own instance.
        return (T) new CampaignsVM(new CampaignRepositoryImpl(singletonCImpl.serviceProvider.get(), singletonCImpl.obsalioDependencyProvider.get()), singletonCImpl.uxCamManagerProvider.get());

        // Four address-based use cases, each with its own AddressRepositoryImpl.
        // GetDistrictsUseCase and GetStreetsUseCase get theirs by field assignment after
        // construction, so both assignments must stay ahead of the return.
        case 7: { // com.talvario.ipragaz.ui.onboard.address.CityAndDistrictVM 
          GetCitiesUseCase cityListUseCase = new GetCitiesUseCase(viewModelCImpl.addressRepositoryImpl());
          AddressRepositoryImpl districtRepository = viewModelCImpl.addressRepositoryImpl();
          GetDistrictsUseCase districtListUseCase = new GetDistrictsUseCase();
          districtListUseCase.addressRepository = districtRepository;
          GetNeighbourhoodsUseCase addressLookupUseCase = new GetNeighbourhoodsUseCase(viewModelCImpl.addressRepositoryImpl());
          AddressRepositoryImpl actionRepository = viewModelCImpl.addressRepositoryImpl();
          GetStreetsUseCase addressActionUseCase = new GetStreetsUseCase();
          addressActionUseCase.addressRepository = actionRepository;
          // The argument order is cities, districts, neighbourhoods, streets, and the four locals
          // hold exactly those use case types in that order.
          return (T) new CityAndDistrictVM(cityListUseCase, districtListUseCase, addressLookupUseCase, addressActionUseCase);
        }

        case 8: // com.talvario.ipragaz.ui.profile.contactus.ContactUsVM 
        // The UserProfileUseCase wraps its own userRepository() result. The
        // ContactUsRepositoryImpl needs only serviceProvider.
        return (T) new ContactUsVM(new ContactUsRepositoryImpl(singletonCImpl.serviceProvider.get()), new UserProfileUseCase(viewModelCImpl.userRepository()));

        case 9: // com.talvario.ipragaz.ui.coupon.CouponVM 
        // Takes one userRepository() result plus a manager read from the singleton component.
        return (T) new CouponVM(viewModelCImpl.userRepository(), singletonCImpl.uxCamManagerProvider.get());

        case 10: // com.talvario.ipragaz.ui.delivery.tabFragment.DateVM 
        ViewModelCImpl.deliveryAndPaymentRepositoryImpl(viewModelCImpl);
        return (T) new DateVM();

        case 11: // com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetVM 
        // Uses AddressListUseCase like AddressVM does, but the view model itself gets no separate
        // repository.
        return (T) new DealerBottomSheetVM(new AddressListUseCase(viewModelCImpl.addressRepositoryImpl()));

        case 12: // com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetVM 
        // The DeliveryAndPaymentRepositoryImpl passed here carries its own AddressRepositoryImpl,
        // built inside the factory method.
        return (T) new DeliveryDateTabBottomSheetVM(ViewModelCImpl.deliveryAndPaymentRepositoryImpl(viewModelCImpl));

        case 13: // com.talvario.ipragaz.ui.delivery.notificationDeliveryOrder.DeliveryOrderVM 
        // Takes no dependencies, yet this provider still returns a new instance on every get()
        // call, as do the other argument-free cases.
        return (T) new DeliveryOrderVM();

        case 14: // com.talvario.ipragaz.ui.delivery.DeliveryVM 
        // This case produces two AddressRepositoryImpl objects: one inside the
        // delivery-and-payment repository and one passed directly.
        return (T) new DeliveryVM(ViewModelCImpl.deliveryAndPaymentRepositoryImpl(viewModelCImpl), viewModelCImpl.addressRepositoryImpl(), viewModelCImpl.userRepository(), singletonCImpl.adjustManagerProvider.get(), singletonCImpl.uxCamManagerProvider.get());

        case 15: { // com.talvario.ipragaz.ui.home.homemainpage.HomeVM 
          AnalyticsHelper analyticsHelper = singletonCImpl.analyticsHelperProvider.get();
          ApplicationRepositoryImpl applicationRepository = viewModelCImpl.applicationRepositoryImpl();
          ApplicationConfigUseCase applicationConfigUseCase = new ApplicationConfigUseCase();
          // ApplicationConfigUseCase has no constructor argument for its repository, so this field
          // assignment must precede the return.
          applicationConfigUseCase.applicationRepository = applicationRepository;
          // HomeVM's direct ApplicationRepositoryImpl is a second instance, separate from the one
          // inside applicationConfigUseCase. The SettingsRepositoryImpl is built inline from
          // serviceProvider.
          return (T) new HomeVM(analyticsHelper, applicationConfigUseCase, viewModelCImpl.userRepository(), viewModelCImpl.applicationRepositoryImpl(), new SettingsRepositoryImpl(singletonCImpl.serviceProvider.get()));
        }

        case 16: // com.talvario.ipragaz.ui.howtotakebenefit.HowToTakeBenefitVM 
        // Receives one ApplicationRepositoryImpl, which brings one userRepository() call with it.
        return (T) new HowToTakeBenefitVM(viewModelCImpl.applicationRepositoryImpl());

        case 17: // com.talvario.ipragaz.ui.dialog.info.InfoVM 
        return (T) new InfoVM();

        // LoginRepository receives its repository by field assignment. SendOtpUseCase then builds its
        // own ApplicationRepositoryImpl and OtpRepositoryImpl, so this case creates several
        // independent user repository instances.
        case 18: { // com.talvario.ipragaz.ui.onboard.login.LoginVM 
          // The UserCommonRepositoryImpl built here is the value assigned to the cartManager field
          // on the next lines. The assignment happens before LoginVM is constructed.
          UserCommonRepositoryImpl userRepository = viewModelCImpl.userCommonRepositoryImpl();
          LoginRepository loginUseCase = new LoginRepository();
          loginUseCase.cartManager = userRepository;
          // Traced through the factory methods, this case calls applicationRepositoryImpl() twice:
          // once directly and once inside otpRepositoryImpl(). It calls userCommonRepositoryImpl()
          // four times in all.
          return (T) new LoginVM(loginUseCase, new SendOtpUseCase(viewModelCImpl.applicationRepositoryImpl(), viewModelCImpl.otpRepositoryImpl()), singletonCImpl.uxCamManagerProvider.get());
        }

        case 19: // com.talvario.ipragaz.base.MainActivityViewModel 
        return (T) new MainActivityViewModel();

        case 20: // com.talvario.ipragaz.ui.map.MapViewModel 
        // Pairs a new LocationRepository with a new ApplicationRepositoryImpl.
        return (T) new MapViewModel(ViewModelCImpl.locationRepository(viewModelCImpl), viewModelCImpl.applicationRepositoryImpl(), singletonCImpl.uxCamManagerProvider.get());

        case 21: // com.talvario.ipragaz.ui.plates.MyPlatesVM 
        // Here and in NotificationsVM below, each view model receives its own userRepository()
        // result; no two view models share one.
        return (T) new MyPlatesVM(viewModelCImpl.userRepository(), singletonCImpl.uxCamManagerProvider.get());

        case 22: // com.talvario.ipragaz.ui.notifications.NotificationsVM 
        return (T) new NotificationsVM(viewModelCImpl.userRepository());

        case 23: // com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledBottomSheetVM 
        return (T) new OrderCanceledBottomSheetVM();

        case 24: // com.talvario.ipragaz.ui.orders.OrderVM 
        // OrderRepositoryImpl is the only repository in this class built from apiClientProvider;
        // the other repositories here use serviceProvider or the memory data source.
        return (T) new OrderVM(new OrderRepositoryImpl(singletonCImpl.apiClientProvider.get()), singletonCImpl.adjustManagerProvider.get(), viewModelCImpl.userRepository(), singletonCImpl.uxCamManagerProvider.get());

        // Traced through the factory methods, building this view model calls otpRepositoryImpl()
        // twice, applicationRepositoryImpl() three times and userCommonRepositoryImpl() six times.
        case 25: // com.talvario.ipragaz.ui.onboard.otp.OtpValidationVM 
        // Each gets its own repositories. In particular, the view model and SendOtpUseCase hold
        // different OtpRepositoryImpl objects, so no state kept inside one repository instance is
        // visible to the other.
        return (T) new OtpValidationVM(viewModelCImpl.userRepository(), viewModelCImpl.otpRepositoryImpl(), new SendOtpUseCase(viewModelCImpl.applicationRepositoryImpl(), viewModelCImpl.otpRepositoryImpl()), singletonCImpl.adjustManagerProvider.get(), singletonCImpl.uxCamManagerProvider.get());

        case 26: // com.talvario.ipragaz.ui.points.platebottomsheet.PlateVM 
        // PlateVM, PointDetailVM and PointHistoryVM each take only a userRepository() result.
        return (T) new PlateVM(viewModelCImpl.userRepository());

        case 27: // com.talvario.ipragaz.ui.points.pointdetail.PointDetailVM 
        return (T) new PointDetailVM(viewModelCImpl.userRepository());

        case 28: // com.talvario.ipragaz.ui.points.pointhistory.PointHistoryVM 
        return (T) new PointHistoryVM(viewModelCImpl.userRepository());

        case 29: // com.talvario.ipragaz.ui.points.tab.PointTabVM 
        return (T) new PointTabVM();

        case 30: // com.talvario.ipragaz.ui.privilegedetail.PrivilegeDetailVM 
        // Same inline CampaignRepositoryImpl construction as CampaignsVM, together with a new
        // LocationRepository.
        return (T) new PrivilegeDetailVM(new CampaignRepositoryImpl(singletonCImpl.serviceProvider.get(), singletonCImpl.obsalioDependencyProvider.get()), ViewModelCImpl.locationRepository(viewModelCImpl), singletonCImpl.uxCamManagerProvider.get());

        case 31: // com.talvario.ipragaz.ui.home.products.producttab.ProductTabVM 
        // The analytics helper and a new ProductRepositoryImpl are its only inputs.
        return (T) new ProductTabVM(singletonCImpl.analyticsHelperProvider.get(), ViewModelCImpl.productRepositoryImpl(viewModelCImpl));

        case 32: { // com.talvario.ipragaz.ui.productdetail.ProductVM 
          // The locals are fetched in a different order from the constructor's parameters. The
          // return line alone fixes the argument order, with favorites before products.
          ProductRepositoryImpl productRepository = ViewModelCImpl.productRepositoryImpl(viewModelCImpl);
          FavoritesRepositoryImpl favoritesRepository = ViewModelCImpl.favoritesRepositoryImpl(viewModelCImpl);
          UserRepository userRepository = viewModelCImpl.userRepository();
          adjust.AdjustManager networkHelper = singletonCImpl.networkHelperProvider.get();
          UXCamManager uxCamManager = singletonCImpl.uxCamManagerProvider.get();
          return (T) new ProductVM(favoritesRepository, productRepository, userRepository, networkHelper, singletonCImpl.analyticsHelperProvider.get(), uxCamManager);
        }

        case 33: { // com.talvario.ipragaz.ui.home.products.ProductsVM 
          // Takes the same inputs as ProductVM in the same argument order. The braces keep these
          // locals apart from case 32's locals of the same names.
          FavoritesRepositoryImpl favoritesRepository = ViewModelCImpl.favoritesRepositoryImpl(viewModelCImpl);
          ProductRepositoryImpl productRepository = ViewModelCImpl.productRepositoryImpl(viewModelCImpl);
          UserRepository userRepository = viewModelCImpl.userRepository();
          adjust.AdjustManager networkHelper = singletonCImpl.networkHelperProvider.get();
          UXCamManager uxCamManager = singletonCImpl.uxCamManagerProvider.get();
          return (T) new ProductsVM(favoritesRepository, productRepository, userRepository, networkHelper, singletonCImpl.analyticsHelperProvider.get(), uxCamManager);
        }

        case 34: // com.talvario.ipragaz.ui.profile.profileupdate.ProfileUpdateVM 
        // UserProfileUseCase and the view model each get a separate userRepository() result.
        return (T) new ProfileUpdateVM(new UserProfileUseCase(viewModelCImpl.userRepository()), viewModelCImpl.userRepository());

        case 35: // com.talvario.ipragaz.ui.profile.ProfileVM 
        // Counting the one inside the ApplicationRepositoryImpl, this view model triggers three
        // userRepository() calls.
        return (T) new ProfileVM(new UserProfileUseCase(viewModelCImpl.userRepository()), viewModelCImpl.applicationRepositoryImpl(), viewModelCImpl.userRepository(), singletonCImpl.uxCamManagerProvider.get());

        // Same city and district setup as CityAndDistrictVM, without the lookup and action use
        // cases. GetDistrictsUseCase gets its repository by field assignment before it is passed
        // on.
        case 36: { // com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationVM 
          GetCitiesUseCase cityListUseCase = new GetCitiesUseCase(viewModelCImpl.addressRepositoryImpl());
          AddressRepositoryImpl districtRepository = viewModelCImpl.addressRepositoryImpl();
          GetDistrictsUseCase districtListUseCase = new GetDistrictsUseCase();
          districtListUseCase.addressRepository = districtRepository;
          // Besides the two location use cases, this view model gets a userRepository() result, a
          // new ApplicationRepositoryImpl and a new LocationRepository.
          return (T) new RegisterLocationVM(cityListUseCase, districtListUseCase, viewModelCImpl.userRepository(), viewModelCImpl.applicationRepositoryImpl(), ViewModelCImpl.locationRepository(viewModelCImpl), singletonCImpl.uxCamManagerProvider.get(), singletonCImpl.adjustManagerProvider.get(), singletonCImpl.analyticsHelperProvider.get());
        }

        // Counting its direct argument, userRepository() runs three times for this view model:
        // once inside each ApplicationRepositoryImpl and once for RegisterUserUseCase.
        case 37: // com.talvario.ipragaz.ui.onboard.register.RegisterVM 
        // ApplicationRepositoryHolder and RegisterUserUseCase each build their own
        // ApplicationRepositoryImpl.
        return (T) new RegisterVM(new ApplicationRepositoryHolder(viewModelCImpl.applicationRepositoryImpl()), new RegisterUserUseCase(viewModelCImpl.applicationRepositoryImpl(), viewModelCImpl.userRepository()), singletonCImpl.uxCamManagerProvider.get());

        case 38: // com.talvario.ipragaz.ui.settings.SettingsVM 
        // The SettingsRepositoryImpl is built inline, as it is in HomeVM and PriviTraVM.
        return (T) new SettingsVM(new SettingsRepositoryImpl(singletonCImpl.serviceProvider.get()), viewModelCImpl.userRepository(), viewModelCImpl.applicationRepositoryImpl());

        case 39: // com.talvario.ipragaz.ui.home.homemainpage.specialproducts.SpecialProductsVM 
        // Like AtHomeVM, but with a single ApplicationRepositoryImpl, and that one sits inside the
        // holder.
        return (T) new SpecialProductsVM(new ApplicationRepositoryHolder(viewModelCImpl.applicationRepositoryImpl()), viewModelCImpl.userRepository(), ViewModelCImpl.productRepositoryImpl(viewModelCImpl), ViewModelCImpl.favoritesRepositoryImpl(viewModelCImpl), singletonCImpl.uxCamManagerProvider.get());

        case 40: // com.talvario.ipragaz.ui.points.privitra.PriviTraVM 
        return (T) new PriviTraVM(viewModelCImpl.userRepository(), singletonCImpl.analyticsHelperProvider.get(), new SettingsRepositoryImpl(singletonCImpl.serviceProvider.get()));

        case 41: // com.talvario.ipragaz.ui.onboard.splash.SplashVM 
        // SplashVM reaches the application repository only through ApplicationRepositoryWrapper,
        // not through ApplicationRepositoryHolder as several other cases do.
        return (T) new SplashVM(new ApplicationRepositoryWrapper(viewModelCImpl.applicationRepositoryImpl()));

        case 42: // com.talvario.ipragaz.ui.stations.stationlist.StationListVM 
        // Combines user, application, delivery-and-payment and location repositories, each a new
        // instance. The delivery-and-payment one also brings its own AddressRepositoryImpl.
        return (T) new StationListVM(viewModelCImpl.userRepository(), viewModelCImpl.applicationRepositoryImpl(), ViewModelCImpl.deliveryAndPaymentRepositoryImpl(viewModelCImpl), ViewModelCImpl.locationRepository(viewModelCImpl), singletonCImpl.uxCamManagerProvider.get());

        case 43: // com.talvario.ipragaz.ui.stations.tab.StationTabVM 
        return (T) new StationTabVM(singletonCImpl.uxCamManagerProvider.get());

        case 44: // com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog.SubjectVM 
        // Same inline ContactUsRepositoryImpl construction as BasketVM and ContactUsVM, with no
        // other input.
        return (T) new SubjectVM(new ContactUsRepositoryImpl(singletonCImpl.serviceProvider.get()));

        case 45: { // com.talvario.ipragaz.ui.home.tab.TabVM 
          AnalyticsHelper analyticsHelper = singletonCImpl.analyticsHelperProvider.get();
          ApplicationRepositoryImpl applicationRepository = viewModelCImpl.applicationRepositoryImpl();
          ApplicationConfigUseCase applicationConfigUseCase = new ApplicationConfigUseCase();
          // Same ApplicationConfigUseCase setup as HomeVM: its repository is set through the field
          // before the use case is passed on.
          applicationConfigUseCase.applicationRepository = applicationRepository;
          // The BasketRepositoryImpl is built inline from serviceProvider and orderDaoProvider.
          // The view model's direct application repository is a separate instance from the use
          // case's.
          return (T) new TabVM(analyticsHelper, applicationConfigUseCase, viewModelCImpl.applicationRepositoryImpl(), new BasketRepositoryImpl(singletonCImpl.serviceProvider.get(), singletonCImpl.orderDaoProvider.get()), viewModelCImpl.userRepository(), singletonCImpl.networkHelperProvider.get(), singletonCImpl.uxCamManagerProvider.get());
        }

        case 46: // com.talvario.ipragaz.ui.webView.WebViewVM 
        return (T) new WebViewVM();

        case 47: // com.talvario.ipragaz.ui.onboard.welcome.WelcomeVM 
        return (T) new WelcomeVM(singletonCImpl.uxCamManagerProvider.get());

        // Reached only when viewModelId is outside 0 through 47. The AssertionError carries that
        // id, which identifies the provider that was called.
        default: throw new AssertionError(viewModelId);
      }
    }
  }
}
