package com.talvario.ipragaz.ui.home.homemainpage.dynamicviews

import Q3.HomeItem
import Q3.OutSideApp
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ui.fragment.RecyclerLayouts
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.adapter.outsideApp.OutSideAppAdapter
import app.ui.binding.DualRecyclerBinding

class IpragazOutSideApp @JvmOverloads constructor(
    context: FragmentActivity,
): LinearLayout(context) {
    /**
     * Lazy; unlike the other views it is first created in bindData, not in init.
     */
    private  val adapter: OutSideAppAdapter by lazy {
        OutSideAppAdapter(onOutSideAppItemClick = { onClickOutSideApp(it) })
    }
    val binding: DualRecyclerBinding
    var onClickOutSideApp: (OutSideApp) -> Unit = {}

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.slider_outside_recycler_left,
            this,
            false
        )
        addView(view)
        // inflate does not return null, so this check never throws.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root is itself the RecyclerView, so the same view fills both fields; a different
        // root type throws ClassCastException.
        binding = DualRecyclerBinding(
            rootView = view as RecyclerView,
            rvApps = view
        )
    }
    /**
     * Adapter, layout manager and click callback are set on every call, so the list is empty until
     * bindData runs.
     */
    fun bindData(data: HomeItem.OutSideAppsItem, onItemClick: (OutSideApp) -> Unit){
        adapter.setItems(data.apps)
        binding.rvApps.adapter = adapter
        RecyclerLayouts.setHorizontalLayout(binding.rvApps)
        // Replaces the click callback; the adapter lambda reads it at click time.
        onClickOutSideApp = onItemClick
    }


}
