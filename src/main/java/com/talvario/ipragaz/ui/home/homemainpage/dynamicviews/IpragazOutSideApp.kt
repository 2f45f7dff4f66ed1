/*
 * Hosts a horizontal list of outside-app entries. Init only inflates slider_outside_recycler_left
 * and wraps it in a DualRecyclerBinding. bindData later submits the apps, attaches the adapter and
 * layout, and stores the click callback, so the list stays empty until bindData is called.
 */
package com.talvario.ipragaz.ui.home.homemainpage.dynamicviews

import app.home.model.HomeItem
import app.home.model.OutSideAppModel
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.adapter.outsideApp.OutSideAppAdapter
import app.ui.binding.DualRecyclerBinding

class IpragazOutSideApp @JvmOverloads constructor(
    context: FragmentActivity,
): LinearLayout(context) {
    private  val adapter: OutSideAppAdapter by lazy {
        OutSideAppAdapter(onClickOutSide = { onClickOutSideApp(it) })
    }
    val binding: DualRecyclerBinding
    var onClickOutSideApp: (OutSideAppModel) -> Unit = {}

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.slider_outside_recycler_left,
            this,
            false
        )
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must itself be a RecyclerView, passed as both binding fields; any other
        // root type throws ClassCastException.
        binding = DualRecyclerBinding(view as RecyclerView, view)
    }
    fun bindData(data: HomeItem.OutSideApp, onItemClick: (OutSideAppModel) -> Unit){
        adapter.submitList(data.apps)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHorizontalLayout()
        // The adapter lambda reads onClickOutSideApp at click time, so the callback from the
        // latest bindData call is the one used.
        onClickOutSideApp = onItemClick
    }


}
