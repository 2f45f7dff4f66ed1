/*
 * Shows a category's product tabs in a pager with a tab strip. The category comes from the tab
 * manager's flow. A category whose list is still empty is fetched through the view model, and the
 * result reaches the pager through the LiveData observers. A category already loaded is shown from
 * the list the view model holds. The tab list in tabs is set first, and then the adapter and the
 * mediator are rebuilt from it.
 */
package com.talvario.ipragaz.ui.home.products.producttab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.android.material.tabs.TabLayoutMediator
import model.TabItem
import databinding.ProductTabBinding
import app.ui.slider.TabPagerAdapter
import kotlinx.coroutines.launch
import hilt.fragment.HiltInjectedFragment
import hilt.fragment.ProductTabCallback
import base.TabSelectedListener

class ProductTabFragment : HiltInjectedFragment<ProductTabBinding, ProductTabVM>() {
    val viewModel: ProductTabVM by viewModels()

    override fun getViewModelClass() = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): ProductTabBinding {
        return ProductTabBinding.inflate(inflater, container, b)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages the view model holds belong to the screen that the system recreated, so they
        // are emptied and load anew.
        if (savedInstanceState != null) listOf(viewModel.atHomeTabs, viewModel.specialTabs).forEach { it.value = emptyList() }
    }

    override fun onViewCreated(view: View) {
        val binding = binding!!
        binding.toolbar.setTitleText("Ürünler")

        setupToolbarBackButton()
        // Clearing the category makes the first emission after the view is recreated count as a
        // change, so the loaded tabs are put on the new view again.
        selectedCategory = null

        // Loads the tabs of the selected category the first time it is shown, and shows the
        // already loaded tabs when the selected category changes
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userTabManager.tabFlow.flowWithLifecycle(lifecycle).collect { category ->
                val changed = category != selectedCategory
                selectedCategory = category
                when (category) {
                    TabType.AT_HOME -> {
                        // An empty list counts as not yet loaded. The fetched tabs arrive through
                        // the atHomeTabs observer, not here.
                        if (viewModel.atHomeTabs.value.orEmpty().isEmpty())
                            viewModel.getAtHomeTabs()
                        else if (changed)
                            showTabs(viewModel.atHomeTabs.value.orEmpty())
                    }

                    TabType.SPECIAL_PRODUCTS -> {
                        if (viewModel.specialTabs.value.orEmpty().isEmpty())
                            viewModel.getSpecialProductsTabs()
                        else if (changed)
                            showTabs(viewModel.specialTabs.value.orEmpty())
                    }

                    else -> {

                    }
                }
            }
        }

        // observe
        viewModel.atHomeTabs.observe(viewLifecycleOwner) { tabs ->
            if (selectedCategory != TabType.SPECIAL_PRODUCTS) showTabs(tabs)
        }
        // Each observer ignores the list of the category that is not selected. While
        // selectedCategory is still null, both lists pass.
        viewModel.specialTabs.observe(viewLifecycleOwner) { tabs ->
            if (selectedCategory != TabType.AT_HOME) showTabs(tabs)
        }

    }


    /**
     * Reads tabs, so it may only run after showTabs has set that list. Each call builds a new
     * adapter and mediator on the current view.
     */
    private fun setupTabs() {
        val binding = binding!!
        val adapter = TabPagerAdapter(
            fragments = tabs,
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle
        )
        binding.viewPager.adapter = adapter
        val tabConfigurationStrategy = ProductTabCallback(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigurationStrategy).attach()
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())

    }

    /**
     * Reading this before showTabs first runs throws UninitializedPropertyAccessException.
     */
    lateinit var tabs: List<TabItem>

    /**
     * The last category taken from the flow. It is used to detect a change and to filter the
     * observers.
     */
    private var selectedCategory: TabType? = null

    private fun showTabs(tabs: List<TabItem>) {
        this.tabs = tabs
        setupTabs()
    }

    companion object {
        const val PAGE_INDEX = 0
    }

}
