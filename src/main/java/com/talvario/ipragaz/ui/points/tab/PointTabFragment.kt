/*
 * Shows two swipeable tabs, a point detail page and a point history page, in a pager linked to a
 * tab layout. onViewCreated builds one tab list that feeds both the pager adapter and the
 * mediator's labels, so tab order always matches page order. A "selectedTab" argument of 1 opens
 * the second tab; openWebView navigates to a web view with a title and URL.
 */
package com.talvario.ipragaz.ui.points.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talvario.ipragaz.ui.points.pointdetail.PointDetailFragment
import com.talvario.ipragaz.ui.points.pointhistory.PointHistoryFragment
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import layoutbinding.PointTabBinding
import app.ui.slider.TabPagerAdapter
import pointtab.ActionPointTabToWebView
import app.hilt.HiltScreenFragment
import pointtab.PageChangeListener
import base.TabSelectedListener
import model.TabItem

@AndroidEntryPoint
class PointTabFragment : HiltScreenFragment<PointTabBinding, PointTabVM>(){
	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): PointTabBinding {
		return PointTabBinding.inflate(inflater,container,attachToParent)
	}

	 val viewModel: PointTabVM by viewModels()

	override fun getViewModelClass() = viewModel
 
	/**
	 * Created once per fragment instance and reused if the view is rebuilt.
	 */
	private val pointDetailFragment = PointDetailFragment()
	private val pointHistoryFragment = PointHistoryFragment()
	lateinit var tabs: List<TabItem>

	/**
	 * Null only when there are no arguments; a missing key reads as 0.
	 */
	private val selectedTab by lazy { arguments?.getInt("selectedTab") }

	fun openWebView(title:String?,url:String){
		// A null title becomes an empty string.
		val action = ActionPointTabToWebView(WebViewModel.LoadWebView(title.orEmpty(), url))
		navigateWithFadeAnimation(action, null)
	}

	override fun onViewCreated(view: View) {
		val binding = binding!!
		//toolbar back button aktif edildi
		binding.toolbar.setTitleText("Puanlarım")
		setupToolbarBackButton()

		tabs = listOf(
			TabItem("Puan Detayı", pointDetailFragment),
			TabItem("İşlem Geçmişi", pointHistoryFragment)
		)

		val adapter = TabPagerAdapter(tabs, childFragmentManager, viewLifecycleOwner.lifecycle)
		binding.pager.offscreenPageLimit = 1
		binding.pager.adapter = adapter
		TabLayoutMediator(binding.layout, binding.pager) { tab, position ->
				tab.text = tabs[position].title  }.attach()


		// Posting waits until the pager is laid out; any value other than 1, null included, keeps
		// the first tab.
		if (selectedTab == 1) binding.pager.post { binding.pager.setCurrentItem(1, false) }

		binding.pager.registerOnPageChangeCallback(PageChangeListener())
		binding.layout.addOnTabSelectedListener(TabSelectedListener())


	}

	companion object {
		const val DEFAULT_TAB_INDEX = 0
	}
}
