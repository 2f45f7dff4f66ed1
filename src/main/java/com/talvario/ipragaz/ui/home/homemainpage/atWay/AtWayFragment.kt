/*
 * Builds the "at way" screen, which shows nearby stations, the user's points and a set of dynamic
 * home items, and sends taps on them to the enclosing TabFragment. Stations load one of two ways.
 * If both location permissions are already granted, one location fix is read and stores are
 * fetched by coordinates. If not, a prompt card is shown, and its button asks for permission and
 * falls back to a city and district lookup when that is refused. LiveData observers set up in
 * onViewCreated fill the list, point card and dialog from the view model, and onResume refreshes
 * points and favorites.
 */
package com.talvario.ipragaz.ui.home.homemainpage.atWay

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.navigation.directions.TabToCampaignsAction
import app.navigation.directions.TabToPointTabAction
import app.navigation.directions.TabToStationTabAction
import app.navigation.directions.TabToWebViewAction
import databinding.AtWayBinding
import extensions.nullToZero
import com.talvario.ipragaz.MainActivity
import com.talvario.ipragaz.R
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers.DynamicViews
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.ui.stations.stationlist.StationScreenType
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.getTopParentFragment
import com.talvario.ipragaz.utility.location.LocationProvider
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.navigateWithSlideAnimation
import com.talvario.ipragaz.utility.openWebUrl
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.showInfoDialog
import kotlinx.coroutines.launch
import java.util.Locale
import dialog.DialogContent
import adapters.StationAdapter as StationsAdapter
import ui.fragment.PermissionRequester
import ui.fragment.RecyclerLayouts

class AtWayFragment : HiltScreenFragment<AtWayBinding, AtWayVM>() {

    /**
     * Assigned in onAttach, which runs before onViewCreated, so it already exists when the
     * show-stations button handler uses it.
     */
    private lateinit var permissionUtility: PermissionRequester
    val viewModel: AtWayVM by viewModels()

    override fun getViewModelClass() = viewModel
    private lateinit var url: String

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): AtWayBinding = AtWayBinding.inflate(inflater, container, attachToParent)

    override fun onViewCreated(view: View) {
        val binding = binding!!
        // Renders the view model's home items and products into llRoot; product, favorite and
        // campaign actions go to the top-level TabFragment because this fragment sits nested
        // inside it and does not own the tab navigation.
        DynamicViews(
            context = this,
            viewView = binding.llRoot,
            homeItemsView = viewModel.homeItemsView, productsView = viewModel.productsView).apply {
            onProductClick = { product ->
                getTopParentFragment<TabFragment>().openProductDetail(product.productId)
            }

            onProductFavoriteClick = { product ->
                getTopParentFragment<TabFragment>().toggleFavorite(product)
            }

            onShowAllProductsClick = {
                getTopParentFragment<TabFragment>().openAllProducts()
            }

            // A slider whose link is null or empty is ignored, so only a non-empty link opens the
            // web page.
            onSliderClick = { slider ->
                val url = slider.urlLink?.takeIf { it.isNotEmpty() }
                url?.let { Url ->
                    openWebUrl(this@AtWayFragment, Url)
                }
            }

            onPrivilegeClick = {
                getTopParentFragment<TabFragment>().navigateWithFadeAnimation(
                    TabToCampaignsAction(CampaignsFragment.CampaignScreenType.PRIVILEGE)
                )
            }

            // Brand taps and outside-app order taps are accepted but have no effect on this
            // screen.
            onClickBrand = {
            }

            onClickGetOrderOutSideApp = {
            }
        }

        // A null emission leaves url as it was; a null items list or null first text stores an
        // empty string instead, which still counts as initialized for the point-rules tap.
        viewModel.pointDetailsView.observe(viewLifecycleOwner) {
            it?.let { item ->
                url = item.items?.get(0)?.text ?: ""
            }

        }

        val context = requireContext()
        // The close-station section is always shown; which part of it is visible (prompt card or
        // list) is decided by the permission check and the later observers.
        binding.llAtWayCloseStation.visibility = View.VISIBLE

        // Both fine and coarse permissions must be granted to fetch location now; with either one
        // missing, only the prompt card is shown and no stores are requested until the user taps
        // it.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initAndObserveLocation()
        } else {
            binding.mcvShowCloseStations.visibility = View.VISIBLE
        }

        // A non-empty list replaces the adapter contents and hides the empty state; a null or
        // empty list hides the list and the show-all button and shows the empty message instead.
        viewModel.storesView.observe(viewLifecycleOwner) { storeList ->
            if (!storeList.isNullOrEmpty()) {
                adapter.setItems(storeList)
                binding.llEmpty.visibility = View.GONE
                adapter.notifyDataSetChanged()
            } else {
                binding.rvStations.visibility = View.GONE
                binding.btnShowAll.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
                binding.tvEmpty.text = "Burada istasyon noktas\u0131 bulunmamaktad\u0131r."
            }
        }

        // The adapter is lazy, so whichever comes first, this line or the first store emission,
        // creates the single shared instance.
        binding.rvStations.adapter = adapter
        RecyclerLayouts.setVerticalLayout(binding.rvStations)

        // After the permission request, both permissions granted starts a one-time location read;
        // any other result loads stores by city and district instead.
        binding.btnShowStations.setOnSafeClickListener {
            permissionUtility.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) { result ->
                if (result.grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                    result.grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    initAndObserveLocation()
                } else {
                    viewModel.getStoresByCityAndDistrict()
                }
            }
        }

        binding.btnShowAll.setOnSafeClickListener {
            getTopParentFragment<TabFragment>().navigateWithSlideAnimation(
                TabToStationTabAction(StationScreenType.WAY.type)
            )
        }

        // Navigates through the TabFragment's own nav controller using a raw destination id, four
        // raw animation ids and an empty argument bundle.
        binding.btnUsePoint.setOnSafeClickListener {
            val tabFragment = getTopParentFragment<TabFragment>()
            val arguments = Bundle()
            val navOptions = NavOptions.Builder()
                .setEnterAnim(2130772020)
                .setExitAnim(2130772021)
                .setPopEnterAnim(2130772019)
                .setPopExitAnim(2130772022)
                .build()
            tabFragment.findNavController().navigate(2131361946, arguments, navOptions)
        }

        binding.tvDetail.setOnSafeClickListener {
            getTopParentFragment<TabFragment>().navigateWithFadeAnimation(
                TabToPointTabAction()
            )
        }

        // url is lateinit and is set only once pointDetailsView emits a non-null value; a tap
        // before that does nothing.
        binding.tvWhatIsPoint.setOnSafeClickListener {
            if (!::url.isInitialized) return@setOnSafeClickListener
            getTopParentFragment<TabFragment>().navigateWithFadeAnimation(
                TabToWebViewAction(
                    WebViewModel.LoadWebView(
                        title = resources.getString(R.string.point_rules),
                        link = url,
                        isChangeFontSize = true,
                    )
                )
            )
        }

        // Every emission shows the welcome dialog again; its single action only closes it.
        viewModel.atWayTabShownView.observe(viewLifecycleOwner) {
            showInfoDialog(this, DialogContent.Warning(
                hasIcon = true,
                title = getString(R.string.hos_geldin),
                description = getString(R.string.istasyonlarimiz_adina_tesekkur_ederiz_bu_sayfayi_goruntuledigin_icin_puan_kazandin),
                firstActionText = getString(R.string.tamam),
                firstAction = {  }
            ))
        }

        // The point card hides when points is null or empty, or when balance is exactly the text
        // "0.00"; the check compares strings, so a balance of "0.0" or "0" keeps the card visible.
        // The points text is always set, using an empty string for null.
        viewModel.pointView.observe(viewLifecycleOwner){
            if (it.points.isNullOrEmpty() || it.balance == "0.00") {
                binding.clPoint.visibility = View.GONE
            } else {
                binding.clPoint.visibility = View.VISIBLE
            }
            binding.tvPoint.text = it.points ?: ""
        }

        // Only a true value reveals the list, the show-all button and the header; false leaves the
        // current visibility unchanged.
        viewModel.storesLoadedView.observe(viewLifecycleOwner) {
            if (it) {
                binding.mcvShowCloseStations.visibility = View.GONE
                binding.rvStations.visibility = View.VISIBLE
                binding.btnShowAll.visibility = View.VISIBLE
                binding.materialTextView16.visibility = View.VISIBLE

            }
        }

        // A static callback on MainActivity; when location fails, stores fall back to the city and
        // district lookup.
        MainActivity.onErrorLocation = {
            viewModel.getStoresByCityAndDistrict()
        }
    }

    /**
     * Each call creates a new one-shot provider. Every location it emits hides the prompt card,
     * shows the list, starts the coordinate-based store fetch and then stores the coordinates in
     * the view model. Collection runs in the view lifecycle scope and pauses while the fragment
     * lifecycle is below STARTED.
     */
    private fun initAndObserveLocation() {
        val binding = binding!!
        val locationProvider = LocationProvider(
            requireContext(),
            LocationProvider.LOCATION_TYPE.FOR_ONCE,
            lifecycleScope,
        )

        viewLifecycleOwner.lifecycleScope.launch {
            locationProvider.locationFlow
                .flowWithLifecycle(lifecycle)
                .collect { locationData ->
                    binding.mcvShowCloseStations.visibility = View.GONE
                    binding.rvStations.visibility = View.VISIBLE
                    binding.btnShowAll.visibility = View.VISIBLE
                    binding.materialTextView16.visibility = View.VISIBLE

                    viewModel.getStoresFetchByCoordinates(locationData)

                    val latitude = locationData.latitude
                    val longitude = locationData.longitude
                    viewModel.setLocation(
                        latitude,
                        longitude
                    )
                }
        }
    }

    /**
     * A tap on a null station does nothing. Otherwise the station opens as a geo URI.
     * Locale.ENGLISH keeps the decimal separator a dot in locales that use commas, and %f prints
     * six decimals, e.g. latitude 41.0 and longitude 29.0 give
     * "geo:41.000000,29.000000?z=10&q=41.000000,29.000000" followed by a label in parentheses.
     */
    private val adapter: StationsAdapter by lazy {
        StationsAdapter { station ->
            station ?: return@StationsAdapter
            val gmmIntentUri = Uri.parse(
                String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?z=%d&q=%f,%f (%s)",
                    nullToZero(value = station.latitude),
                    nullToZero(value = station.longitude),
                    10,
                    nullToZero(value = station.latitude),
                    nullToZero(value = station.longitude),
                    android.R.attr.label
                )
            )
            // ACTION_VIEW with a geo URI hands the location to whichever installed app handles map
            // links.
            val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            requireContext().startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionUtility = PermissionRequester(this)
    }

    /**
     * Runs on every return to the screen, so favorite states and the point card are refreshed even
     * when the view itself is not recreated.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkProductsFavorite()
        viewModel.getPoint()

    }
}
