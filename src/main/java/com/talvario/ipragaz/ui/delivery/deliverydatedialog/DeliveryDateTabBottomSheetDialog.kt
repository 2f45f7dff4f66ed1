/*
 * Shows a bottom sheet where the user picks a delivery date from tabs, one per week. When the view
 * is created it asks the view model for week days. Each week-day list that arrives triggers a date
 * request, for a delivery point or for a station depending on the pick-up flag in the arguments.
 * Once dates arrive, one DateFragment per week is paged behind the tabs, and a pick in any
 * fragment moves the single selection across all of them. The button passes the chosen date and
 * the week-day string at the selected tab index to the listener, then closes the sheet.
 */
package com.talvario.ipragaz.ui.delivery.deliverydatedialog

import model.TabItem
import model.DeliveryDate
import model.DeliveryWeek
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.TabsLayoutBinding
import app.ui.slider.TabPagerAdapter
import util.BooleanUtils
import com.talvario.ipragaz.ui.delivery.tabFragment.DateFragment
import com.talvario.ipragaz.utility.expand
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DeliveryDateTabBottomSheetDialog : BaseDeliveryDateBottomSheetDialog() {

    private lateinit var tabs: List<TabItem>
    /**
     * Index of the current tab, updated by the tab listener and used to index weekDays when the
     * button is pressed.
     */
    private var selectedPosition: Int = 0
    private var _binding: TabsLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the getter throws while _binding
     * is null.
     */
    private val binding: TabsLayoutBinding get() = _binding!!
    private var onSelectDateNew: ((DeliveryDate, String) -> Unit) = { _, _ -> }
    /**
     * The chosen date, set from a pre-marked date when tabs are built or from a pick in a
     * fragment.
     */
    lateinit var dateList: DeliveryDate
    /**
     * Missing arguments fall back to an empty id.
     */
    private val stationId: String by lazy { arguments?.getString(STATION_ID) ?: "" }
    private val deliveryPointId: String by lazy { arguments?.getString(POINT_ID) ?: "" }
    /**
     * Null only when there are no arguments, since getBoolean returns false for a missing key.
     */
    val isPickUpOrder: Boolean? by lazy { arguments?.getBoolean(SCREEN_TYPE) }
    val viewModel by viewModels<DeliveryDateTabBottomSheetVM>()

    companion object {
        // Packs both ids and the pick-up flag into the arguments that the lazy properties above
        // read.
        fun newInstance(stationId: String, deliveryPointId: String, isPickUpOrder: Boolean) = DeliveryDateTabBottomSheetDialog().apply {
            arguments = bundleOf(STATION_ID to stationId, POINT_ID to deliveryPointId).apply {
                putBoolean(SCREEN_TYPE, isPickUpOrder)
            }
        }

        const val STATION_ID = "station_id"
        const val POINT_ID = "delivery_point_id"
        const val SCREEN_TYPE = "screen_type"

        // These helpers reach the private tabs and selectedPosition of the dialog passed in.
        private fun configureTab(dialog: DeliveryDateTabBottomSheetDialog, tab: TabLayout.Tab, position: Int) = tab.setText(dialog.tabs[position].title)
        private fun setSelectedPosition(dialog: DeliveryDateTabBottomSheetDialog, position: Int) { dialog.selectedPosition = position }
    }

    /**
     * Labels each tab with its TabItem title, so tabs must be assigned before the mediator
     * attaches.
     */
    private class DeliveryDateDialogCallback(private val dialog: DeliveryDateTabBottomSheetDialog) : TabLayoutMediator.TabConfigurationStrategy {

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            configureTab(dialog, tab, position)
        }
    }

    private inner class DeliveryDateTabSelectedListener(private val dialog: DeliveryDateTabBottomSheetDialog) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setSelectedPosition(dialog, tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) { }
        override fun onTabReselected(tab: TabLayout.Tab) { }
    }

    private val fragments = ArrayList<DateFragment>()

    lateinit var title: String

    fun setOnSelectDateListener(onSelectDateNew: (DeliveryDate, String) -> Unit) {
        this.onSelectDateNew = onSelectDateNew
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TabsLayoutBinding.inflate(inflater)
        expand()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Starts the week-day request; the weekDays observer then fetches dates for each list it
        // receives.
        viewModel.getWeekDays()
        viewModel.weekDays.observe(viewLifecycleOwner, ::observeDeliveryWeek)
        viewModel.hasDates.observe(viewLifecycleOwner, ::observeIsSuccess)
        observeDeliveryDateText()
        binding.button.setOnSafeClickListener {
            // A lateinit read before assignment throws, so the button does nothing until some date
            // is known.
            if (::dateList.isInitialized) {
                // Sends an empty string when weekDays has no value yet.
                onSelectDateNew(dateList, viewModel.weekDays.value?.get(selectedPosition) ?: "")
                dismiss()
            }
        }
    }

    private fun observeDeliveryDateText() {
        // The flag is nullable, so null falls to the station message.
        if (isPickUpOrder == true)
            _binding?.text?.text = "Seçtiğiniz teslimat noktasına ait teslim tarihi bulunmamıştır.Lütfen başka teslimat noktası seçiniz."
        else
            _binding?.text?.text = "Seçtiğiniz bayiye ait teslim tarihi bulunmamıştır.Lütfen başka bayi seçiniz."
    }

    private fun observeIsSuccess(result: Boolean) {
        if (result) {
            // On true, renders dates; an empty list hides the pager container and shows the
            // message text.
            viewModel.dates.observe(viewLifecycleOwner) { dates ->
                if (dates.isNotEmpty()) { initTabItems(dates) }
                else {
                    _binding?.container?.visibility = View.GONE
                    _binding?.text?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun observeDeliveryWeek(weekDays: List<String>) {
        // Pick-up orders fetch dates by delivery point and other orders fetch them by station.
        if (isPickUpOrder == true) viewModel.getPointDates(deliveryPointId, weekDays) else viewModel.getDates(stationId, weekDays)
    }

    private fun initTabItems(data: List<DeliveryWeek>) {
        // Clearing keeps fragments from an earlier emission out of the selection sync below.
        fragments.clear()
        tabs = data.map {
            val deliveryDates = it.dates ?: emptyList()
            val fragment = DateFragment(deliveryDates)
            fragments.add(fragment)
            // Remember the date that is already marked as selected, if any
            data.map { weeks ->
                val deliveryDate = weeks.dates?.find { BooleanUtils.isTrue(it.isSelected) }
                // The scan runs over every week, so the last week holding a marked date wins, e.g.
                // marks in weeks 1 and 3 leave week 3's date.
                if (deliveryDate != null) { dateList = deliveryDate }
                deliveryDate
            }
            // Two passes keep one selection across all weeks. The first unmarks the first marked
            // item in each fragment, and the second marks items whose date equals the pick. Each
            // change notifies that row, e.g. picking Tuesday in week 2 clears week 1's Monday and
            // then marks Tuesday.
            fragment.onSelectDate = { date ->
                dateList = date
                fragments.map { newFragment ->
                    val dateList = newFragment.dateList
                    val selected = dateList.indexOfFirst { date1 ->
                        date1.isSelected == true
                    }
                    if (selected != -1) {
                        dateList[selected].isSelected = false
                        newFragment.dateAdapter.notifyItemChanged(selected)
                    }
                }

                fragments.map { newFragment ->
                    val dateList = newFragment.dateList
                    val selected = dateList.indexOfFirst { date1 ->
                        date1.date == date.date
                    }
                    if (selected != -1) {
                        dateList[selected].isSelected = true
                        newFragment.dateAdapter.notifyItemChanged(selected)
                    }
                }
            }
            // Stacks week name and period on two lines of the tab label.
            TabItem(title = "${it.name}\n${it.period}", fragment = fragment)
        }
        val adapter = TabPagerAdapter(tabs, childFragmentManager, lifecycle = viewLifecycleOwner.lifecycle)
        with(binding) {
            // Keeps one neighbouring page alive on each side.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter
            TabLayoutMediator(tabLayout, viewPager, DeliveryDateDialogCallback(this@DeliveryDateTabBottomSheetDialog)).attach()
            tabLayout.addOnTabSelectedListener(DeliveryDateTabSelectedListener(this@DeliveryDateTabBottomSheetDialog))
        }
    }

}
