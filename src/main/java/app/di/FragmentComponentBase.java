package app.di;

import addaddress.AddAddressEntryPoint;
import app.base.ui.SplashEntryPoint;
import app.hilt.campaign.CampaignEntryPoint;
import app.hilt.fragment.SettingsEntryPoint;
import app.hilt.fragment2.HowToEntryPoint;
import app.navigation.directions.DirectionsEntryPoint;
import app.onboard.args.OnboardArgsEntryPoint;
import app.ui.address.AddressDetailEntryPoint;
import app.ui.notifications.PointHistoryEntryPoint;
import app.webview.nav.WebEntryPoint;
import basket.BasketEntryPoint;
import city.CityEntryPoint;
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateDialogInjector;
import com.talvario.ipragaz.ui.home.homemainpage.HomeFragmentEntryPoint;
import com.talvario.ipragaz.ui.stations.tab.StationTabEntryPoint;
import contactus.ContactUsEntryPoint;
import county.CountyEntryPoint;
import coupon.CouponEntryPoint;
import date.DateEntryPoint;
import dealer.DealerEntryPoint;
import delivery.DeliveryEntryPoint;
import deliveryorder.DeliveryOrderEntryPoint;
import home.HomeEntryPoint;
import info.InfoEntryPoint;
import injection.InjectedComponent;
import login.LoginEntryPoint;
import map.MapEntryPoint;
import navigation.RegisterEntryPoint;
import neighbourhood.NeighbourhoodEntryPoint;
import notifications.NotificationsEntryPoint;
import ordercanceled.OrderCanceledEntryPoint;
import orders.OrderEntryPoint;
import plate.PlateEntryPoint;
import plates.MyPlatesEntryPoint;
import pointdetail.PointDetailEntryPoint;
import pointtab.PointTabEntryPoint;
import privilege.PrivilegeEntryPoint;
import product.ProductEntryPoint;
import products.ProductsEntryPoint;
import producttab.ProductTabEntryPoint;
import profileupdate.ProfileUpdateEntryPoint;
import privitra.SpecialEntryPoint;
import privitra.PriviTraEntryPoint;
import station.StationEntryPoint;
import stationlist.StationListEntryPoint;
import stationtabbed.StationTabbedEntryPoint;
import subject.SubjectEntryPoint;
import tab.TabEntryPoint;
import ui.base.ProfileEntryPoint;
import ui.profile.navigation.AddressEntryPoint;
import viewmodel.ViewModelFactoryHelper;
import webview.WebViewEntryPoint;

/**
 * Fragment scope base that collects every fragment and dialog entry point, so one component can
 * serve all screens. A new screen's entry point has to be added to this list before its injection
 * can resolve through this component.
 */
public abstract class FragmentComponentBase implements CampaignEntryPoint, CouponEntryPoint, ContactUsEntryPoint, DateEntryPoint, DealerEntryPoint, DeliveryEntryPoint, DeliveryDateDialogInjector, DeliveryOrderEntryPoint, HomeEntryPoint, InfoEntryPoint, HomeFragmentEntryPoint, LoginEntryPoint, MapEntryPoint, MyPlatesEntryPoint, NotificationsEntryPoint, OrderCanceledEntryPoint, OrderEntryPoint, DirectionsEntryPoint, PlateEntryPoint, PointDetailEntryPoint, PointHistoryEntryPoint, OnboardArgsEntryPoint, PointTabEntryPoint, PrivilegeEntryPoint, ProductEntryPoint, ProductTabEntryPoint, ProductsEntryPoint, ProfileEntryPoint, ProfileUpdateEntryPoint, RegisterEntryPoint, SettingsEntryPoint, SpecialEntryPoint, PriviTraEntryPoint, SplashEntryPoint, StationEntryPoint, StationListEntryPoint, StationTabbedEntryPoint, SubjectEntryPoint, TabEntryPoint, WebViewEntryPoint, AddressEntryPoint, AddressDetailEntryPoint, AddAddressEntryPoint, BasketEntryPoint, CityEntryPoint, CountyEntryPoint, NeighbourhoodEntryPoint, HowToEntryPoint, StationTabEntryPoint, WebEntryPoint, ViewModelFactoryHelper.FragmentEntryPoint, InjectedComponent {
}
