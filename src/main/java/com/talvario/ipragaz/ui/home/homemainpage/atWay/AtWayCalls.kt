/*
 * Forwards the on-the-way tab's calls to the repositories, analytics, adapter and dialog helpers.
 * It also resolves the activity needed by the location provider. Stores are fetched on request
 * with a county id that is parsed to an Int, where an unparseable id becomes 0. The point card
 * reads its text through the Point aliases.
 */
package com.talvario.ipragaz.ui.home.homemainpage.atWay

import adapters.StationAdapter
import analytics.AnalyticsHelper
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.domain.ApplicationRepository
import app.model.Point
import app.model.PointDetailsModel
import app.home.model.HomeItem
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers.DynamicViews
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.utility.location.LocationProvider
import com.talvario.ipragaz.utility.openWebUrl
import com.talvario.ipragaz.utility.showInfoDialog
import dialog.DialogContent

// The on-the-way tab's calls in the form it makes them, on the members that do the work.

/**
 * The view model's start hooks: the stores come when the screen asks (by the user's county or by
 * the device's location), so there is nothing to start here.
 */
fun AtWayVM.observeLocation() {}

/**
 * Empty for the same reason as observeLocation.
 */
fun AtWayVM.observeStores() {}

/**
 * Returns the same repository, so the tab can read its home state from it.
 */
val ApplicationRepository.homeState: ApplicationRepository get() = this

fun UserRepository.userInfoFlow() = observeUser()

/**
 * The analytics helper's tab flow, which tells the tab which bottom tab is selected.
 */
val AnalyticsHelper.tabTypeFlow get() = tabFlow

/**
 * Fetches the point details once; the rules page link is read from their url.
 */
suspend fun UserRepository.getPointDetails() = getDetailPoint()

/**
 * The stores near a point, in the user's county (an id the server doesn't know counts as none).
 */
suspend fun ApplicationRepositoryImpl.getStores(latitude: Double, longitude: Double, countyId: String) =
    getStores(latitude, longitude, countyId.toIntOrNull() ?: 0)

// The point card: the balance as shown and the money it is worth; the rules page of the first type.
val Point.points: String? get() = formattedValue

/**
 * The money the points are worth, as text from the server.
 */
val Point.balance: String? get() = totalEarnMoney

/**
 * The rules page address, which openWebUrl opens.
 */
val PointDetailsModel.text: String get() = url

/**
 * Hands the whole list to the adapter's submitList each time, replacing the earlier list.
 */
fun StationAdapter.setItems(stations: List<Station>) = submitList(stations)

/**
 * The fragment opens the page, so the call needs a fragment that is still attached.
 */
fun openWebUrl(fragment: BaseFragment<*, *>, url: String) = fragment.openWebUrl(url)

fun showInfoDialog(fragment: BaseFragment<*, *>, content: DialogContent.Info) = fragment.showInfoDialog(content)

/**
 * Unwraps the context chain to the first FragmentActivity. For a ContextThemeWrapper around an
 * activity, the sequence is wrapper, then activity, and the activity is used. The chain stops at a
 * context that is not a ContextWrapper. first() throws NoSuchElementException if no activity is
 * found.
 */
fun LocationProvider(context: Context, locationType: LocationProvider.LOCATION_TYPE, scope: LifecycleCoroutineScope) =
    LocationProvider(generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first(), locationType, scope)

/**
 * Maps the positional arguments to DynamicViews' named parameters; a null container or product
 * list passes through unchanged.
 */
fun DynamicViews(context: BaseFragment<*, *>, viewView: LinearLayout?, homeItemsView: LiveData<List<HomeItem>>, productsView: LiveData<List<Product>>?) =
    DynamicViews(homeItems = homeItemsView, products = productsView, fragment = context, container = viewView)
