/*
 * Shows slider items in a horizontal RecyclerView inside a LinearLayout. Init inflates
 * inflater_slider_banner and attaches a snap helper and the slider adapter, and setSliderItems
 * replaces the list. Item clicks go to onClickSliderItem, which the adapter lambda reads at click
 * time, so it can be set after construction.
 */
package com.talvario.ipragaz.ui.home.homemainpage.dynamicviews

import app.ui.ParentIntercept
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.ui.adapter.SliderAdapter
import com.google.android.material.card.MaterialCardView

class IpragazDynamicSliders @JvmOverloads constructor(
    context: FragmentActivity,
) : LinearLayout(context) {

    private val adapter by lazy {
        SliderAdapter { onClickSliderItem(it) }
    }
    var onClickSliderItem: (SliderModel) -> Unit = {}

    init {

        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.inflater_slider_banner,
                this,
                false
            )

        addView(view)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_sliders)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rv_sliders)}")
        // Requires the layout root to be a MaterialCardView; any other root throws
        // ClassCastException here.
        view as MaterialCardView


        // LinearSnapHelper settles the item nearest the center once scrolling stops, so each
        // scroll ends with one slide centered.
        val snapHelper: SnapHelper = LinearSnapHelper()
        recyclerView.setHorizontalLayout()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.addOnItemTouchListener(ParentIntercept())
    }

    fun setSliderItems(data: List<SliderModel>) {
        adapter.submitList(data)
    }


}
