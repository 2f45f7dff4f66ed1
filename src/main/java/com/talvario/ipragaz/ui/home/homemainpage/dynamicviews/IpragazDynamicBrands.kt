/*
 * Builds a titled horizontal list of brands inside a LinearLayout. The init block inflates
 * inflater_text_recycler, wraps its views in a TextRecyclerBinding and attaches the brand adapter.
 * setBrandsData then fills in the title and the list. Clicks reach the host only through the two
 * callback properties, which are read when the click happens, so they can be assigned after
 * construction.
 */
package com.talvario.ipragaz.ui.home.homemainpage.dynamicviews

import app.home.model.Brand
import app.ui.ParentIntercept
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import com.talvario.ipragaz.R
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TextRecyclerBinding

/**
 * Brands dizaynı üçündür
 */
class IpragazDynamicBrands @JvmOverloads constructor(context: FragmentActivity) : LinearLayout(context) {
    var onClickBrand: (Brand) -> Unit = {}
    var onClickShowAllBrands: () -> Unit = {}

    /**
     * Created on first access, which is the adapter assignment in init. The lambda calls
     * onClickBrand when an item is clicked, so a later reassignment of onClickBrand still takes
     * effect.
     */
    val adapter by lazy {
        BrandAdapter { onClickBrand(it) }
    }
    private val binding: TextRecyclerBinding

    companion object {
        const val DEFAULT_TYPE = 0
    }
    init {
        // Inflated with this as parent only to get matching layout params, then attached by
        // addView below.
        val view = LayoutInflater.from(context).inflate(
            R.layout.inflater_text_recycler, this, false
        )

        addView(view)

        val textView = view.findViewById<MaterialTextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_brands)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rv_brands)}")

        val viewAll = view.findViewById<MaterialTextView>(R.id.view_all)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_all)}")

        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = TextRecyclerBinding(view as ConstraintLayout, textView, recyclerView, viewAll)

        binding.recyclerView.setHorizontalLayout()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.addOnItemTouchListener(ParentIntercept())
        binding.title.setOnClickListener {
            onClickShowAllBrands()
        }
    }

    fun setBrandsData(title: String, brands: List<Brand>) {
        binding.title.text = title
        adapter.submitList(brands)
    }
}
