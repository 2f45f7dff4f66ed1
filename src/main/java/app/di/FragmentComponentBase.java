/*
 * Abstract type for the fragment-level component. It joins Hilt's FragmentComponent with the long
 * list of injector and entry-point interfaces imported here, plus Hilt's fragment view model
 * factory entry point. ViewModelComponentProxy extends it, and
 * ViewModelComponentBuilderImpl.build() produces that proxy, so a fragment's Hilt lookup for any
 * of these interfaces resolves to the proxy. The proxy answers the view model factory request by
 * forwarding it to the activity-level component.
 */
package app.di;

import app.base.ui.GeneratedComponent;
import app.fragments.RegisterFragmentInjector;
import app.hilt.campaign.GeofenceController;
import app.hilt.fragment.MyPlatesFragmentInjector;
import app.hilt.fragment2.StationListFragment_GeneratedInjector;
import app.navigation.directions.TabFragmentComponent;
import app.onboard.RegisterLocationFragmentInjector;
import app.onboard.args.CityAndDistrictSelectBottomSheetInjector;
import app.orderdetail.dialog.ComponentEntryPoint;
import app.profile.hilt.GeneratedInjector;
import app.ui.address.AddressEntryPoint;
import app.ui.notifications.NotificationsComponent;
import app.ui.textwatchers.InjectorComponent;
import app.webview.nav.LocationUpdateListener;
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateDialogInjector;
import com.talvario.ipragaz.ui.home.homemainpage.HomeFragmentEntryPoint;
import com.talvario.ipragaz.ui.stations.tab.StationTabEntryPoint;
import coupon.CouponFragment_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import hilt.fragment.ProductTabFragment_GeneratedInjector;
import navigation.InjectedFragment_GeneratedInjector;
import navigation.args.DeliveryFragmentInjector;
import privitra.FragmentComponent_GeneratedInjector;
import ui.base.OrderDetailFragmentInjector;
import ui.base2.SettingsFragmentInjector;
import ui.profile.navigation.ProfileFragmentComponent;

/**
 * The last interface is written fully qualified because the simple name GeneratedComponent in this
 * file refers to the imported app.base.ui type.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent, RegisterFragmentInjector, GeofenceController, MyPlatesFragmentInjector, StationListFragment_GeneratedInjector, TabFragmentComponent, RegisterLocationFragmentInjector, CityAndDistrictSelectBottomSheetInjector, ComponentEntryPoint, GeneratedInjector, AddressEntryPoint, NotificationsComponent, InjectorComponent, LocationUpdateListener, DeliveryDateDialogInjector, HomeFragmentEntryPoint, StationTabEntryPoint, CouponFragment_GeneratedInjector, ProductTabFragment_GeneratedInjector, DeliveryFragmentInjector, FragmentComponent_GeneratedInjector, OrderDetailFragmentInjector, InjectedFragment_GeneratedInjector, SettingsFragmentInjector, ProfileFragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
