package com.talvario.ipragaz.ui.points.pointdetail

import app.point.ui.PointTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.ui.HiltBaseFragment
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment.Companion.logScreenView as trackScreen
import com.talvario.ipragaz.ui.points.tab.PointTabFragment
import com.talvario.ipragaz.utility.getParentFragmentWithOutNavHost
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import app.ui.binding.PointDetailBinding
import ui.fragment.RecyclerLayouts.setVerticalLayout
import base.BaseViewModel

class PointDetailFragment : HiltBaseFragment<PointDetailBinding, PointDetailVM>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so any other fragment in that activity that asks for
     * PointDetailVM the same way gets this same instance and its data.
     */
    private val pointDetailViewModel : PointDetailVM by activityViewModels()

    private val pointAdapter by lazy {
        // Both callbacks open the parent PointTabFragment's web view with the clicked item's url
        // and differ only in the title string; being lazy, the adapter is built once per fragment
        // instance and reused if the view is recreated.
        PointTypeAdapter (
            onClickOtogaz = {
                getParentFragmentWithOutNavHost<PointTabFragment>().openWebView(resources.getString(
                    R.string.bonus_type_usage_info),it.url)
            },
            onClickIpragazOtogaz = {
                getParentFragmentWithOutNavHost<PointTabFragment>().openWebView(resources.getString(
                    R.string.bonus_type_info),it.url)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View) {
        trackScreen("Puan_Detayi_Sayfasi")
        setupToolbarBackButton()
        (binding!! as PointDetailBinding).rvPoints.let {
            setVerticalLayout(it)
            it.adapter = pointAdapter
        }

        pointDetailViewModel.pointDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                // The adapter is refilled with the whole list and redrawn in full on each
                // emission.
                pointAdapter.setItems(it.items)
                pointAdapter.notifyDataSetChanged()
            }
            // Every item at 0.0 points hides the use-points button, and an empty list counts as
            // all zero, so [0.0, 0.0] or [] hide it while [0.0, 5.0] keeps it; null items leave it
            // alone, and nothing here shows it again for this view.
            if (it.items?.all { x-> x.points == 0.0 } == true) {
                (binding!! as PointDetailBinding).btnUsePoint.visibility = View.GONE
            }
            (binding!! as PointDetailBinding).tvTotal.text = it.text
        }

        pointDetailViewModel.user.observe(viewLifecycleOwner) {
            (binding!! as PointDetailBinding).btnUsePoint.setOnSafeClickListener {
                val fragment = getParentFragmentWithOutNavHost<PointTabFragment>()
                val bundle = Bundle()
                // Navigation goes through the parent tab fragment's controller, with an empty
                // bundle.
                fragment.findNavController().navigate(
                    R.id.action_pointTabFragment_to_startUsePointsFragment,
                    bundle,
                    NavOptions.Builder()
                        .setEnterAnim(2130772020)
                        .setExitAnim(2130772021)
                        .setPopEnterAnim(2130772019)
                        .setPopExitAnim(2130772022)
                        .build()
                )
            }
        }

        // The fetch is requested only after both observers are registered on this view's
        // lifecycle.
        pointDetailViewModel.getPointDetails()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): PointDetailBinding {
        return PointDetailBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * The activity-scoped instance is handed to the base class rather than a new one.
     */
    override fun getViewModelClass(): PointDetailVM
        = pointDetailViewModel

}
