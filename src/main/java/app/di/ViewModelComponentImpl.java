/*
 * Activity-level component, built by ComponentHolder, that holds the singleton and retained
 * components. It tells Hilt which view model classes have injected factories and how to start a
 * view model component for them. It also builds fragment component builders that point back at
 * itself. ViewModelComponentProxy forwards its factory request here, so fragments and their
 * activity share this setup.
 */
package app.di;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponentImpl extends ApplicationComponentBase {
    public final ViewModelComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt treats exactly the classes named here as injectable view models, and any other
        // class falls back to the default factory. A new view model therefore needs its fully
        // qualified class name added here, spelled exactly.
        ImmutableSet<String> viewModelClassNames = ImmutableSet.of("com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetVM", "com.talvario.ipragaz.ui.profile.addressdetail.AddressDetailVM", "com.talvario.ipragaz.ui.profile.address.AddressVM", "com.talvario.ipragaz.ui.home.homemainpage.athome.AtHomeVM", "com.talvario.ipragaz.ui.home.homemainpage.atWay.AtWayVM", "com.talvario.ipragaz.ui.home.basket.BasketVM", "com.talvario.ipragaz.ui.campaign.CampaignsVM", "com.talvario.ipragaz.ui.onboard.address.CityAndDistrictVM", "com.talvario.ipragaz.ui.profile.contactus.ContactUsVM", "com.talvario.ipragaz.ui.coupon.CouponVM", "com.talvario.ipragaz.ui.delivery.tabFragment.DateVM", "com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetVM", "com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetVM", "com.talvario.ipragaz.ui.delivery.notificationDeliveryOrder.DeliveryOrderVM", "com.talvario.ipragaz.ui.delivery.DeliveryVM", "com.talvario.ipragaz.ui.home.homemainpage.HomeVM", "com.talvario.ipragaz.ui.howtotakebenefit.HowToTakeBenefitVM", "com.talvario.ipragaz.ui.dialog.info.InfoVM", "com.talvario.ipragaz.ui.onboard.login.LoginVM", "com.talvario.ipragaz.base.MainActivityViewModel", "com.talvario.ipragaz.ui.map.MapViewModel", "com.talvario.ipragaz.ui.plates.MyPlatesVM", "com.talvario.ipragaz.ui.notifications.NotificationsVM", "com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledBottomSheetVM", "com.talvario.ipragaz.ui.orders.OrderVM", "com.talvario.ipragaz.ui.onboard.otp.OtpValidationVM", "com.talvario.ipragaz.ui.points.platebottomsheet.PlateVM", "com.talvario.ipragaz.ui.points.pointdetail.PointDetailVM", "com.talvario.ipragaz.ui.points.pointhistory.PointHistoryVM", "com.talvario.ipragaz.ui.points.tab.PointTabVM", "com.talvario.ipragaz.ui.privilegedetail.PrivilegeDetailVM", "com.talvario.ipragaz.ui.home.products.producttab.ProductTabVM", "com.talvario.ipragaz.ui.productdetail.ProductVM", "com.talvario.ipragaz.ui.home.products.ProductsVM", "com.talvario.ipragaz.ui.profile.profileupdate.ProfileUpdateVM", "com.talvario.ipragaz.ui.profile.ProfileVM", "com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationVM", "com.talvario.ipragaz.ui.onboard.register.RegisterVM", "com.talvario.ipragaz.ui.settings.SettingsVM", "com.talvario.ipragaz.ui.home.homemainpage.specialproducts.SpecialProductsVM", "com.talvario.ipragaz.ui.points.privitra.PriviTraVM", "com.talvario.ipragaz.ui.onboard.splash.SplashVM", "com.talvario.ipragaz.ui.stations.stationlist.StationListVM", "com.talvario.ipragaz.ui.stations.tab.StationTabVM", "com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog.SubjectVM", "com.talvario.ipragaz.ui.home.tab.TabVM", "com.talvario.ipragaz.ui.webView.WebViewVM", "com.talvario.ipragaz.ui.onboard.welcome.WelcomeVM");
        // Each call builds a new set, map and builder; nothing here is cached between calls.
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.retainedComponent;
        // Maps.asMap gives a view that maps each name to true, and LazyClassKeyMap.of lets Hilt
        // look that view up by Class, matching on the class name. The ViewModelFactoryProvider
        // receives both parents, so each view model component it builds can reach the singleton
        // bindings.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.asMap(viewModelClassNames, name -> true)), new ViewModelFactoryProvider(this.singletonComponent, activityRetainedComponentImpl));
    }

    @Override
    public final ViewModelComponentBuilderImpl fragmentComponentBuilder() {
        // Passing self means every fragment builder made here targets this same activity-level
        // component.
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.retainedComponent, this.self);
    }
}
