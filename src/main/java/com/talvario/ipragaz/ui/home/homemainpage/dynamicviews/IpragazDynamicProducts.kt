/*
 * Builds a titled horizontal product list. Construction inflates inflater_text_recycler_text,
 * binds it into a TextRecyclerTextBinding and attaches a ProductAdapter, and bindProducts later
 * supplies the title and items. The adapter's four callbacks and the title click are forwarded to
 * public function properties that are read when the event fires, so hosts may set them after
 * construction.
 */
package com.talvario.ipragaz.ui.home.homemainpage.dynamicviews

import app.ui.ParentIntercept
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.ui.adapter.product.ProductAdapter
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TextRecyclerTextBinding

class IpragazDynamicProducts @JvmOverloads constructor(
    context: FragmentActivity
) : LinearLayout(context) {
    var onClickProduct: (Product) -> Unit = {}
    var onClickAddBasket: (Product) -> Unit = {}
    var onClickShowAllProducts: () -> Unit = {}
    var onClickToggleButton: (Product) -> Unit = {}
    var onClickDeleteFavorite: (Product) -> Unit = {}
    /**
     * Set in initViews during init, so it is ready before any public method can be called.
     */
    private lateinit var binding: TextRecyclerTextBinding
    /**
     * Initialized before init runs and after the callback properties above. Each lambda looks up
     * its property at click time, and the adapter's favorite toggle is routed to
     * onClickToggleButton.
     */
    private val productAdapter = ProductAdapter(
        onClickProduct = { product: Product -> onClickProduct(product) },
        onClickAddBasket = { product: Product -> onClickAddBasket(product) },
        onClickFavoriteToggle = { product: Product -> onClickToggleButton(product) },
        onClickDeleteFavorite =  { product: Product -> onClickDeleteFavorite(product) }
    )

    val adapter: ProductAdapter
        get() { return productAdapter  }
    var titleMemory = ""
    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        initViews(context = context)
    }

    private fun initViews(context: Context) {
        val textView: MaterialTextView
        val recyclerView: RecyclerView
        val viewAl: MaterialTextView
        // Inflated with this as parent only for layout params, then attached by addView. The root
        // must be a ConstraintLayout for the cast when the binding is created.
        val view = LayoutInflater.from(context).inflate(R.layout.inflater_text_recycler_text, this, false)
        addView(view)
        textView = view.findViewById<MaterialTextView>(R.id.title) ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_products) ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rv_products)}")
        viewAl = view.findViewById<MaterialTextView>(R.id.view_all) ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_all)}")
        binding = TextRecyclerTextBinding(view as ConstraintLayout, textView, recyclerView, viewAl)
        binding.recyclerView.setHorizontalLayout()
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.addOnItemTouchListener(ParentIntercept())
        binding.title.setOnClickListener {
            onClickShowAllProducts()
        }

    }

    fun bindProducts(title: String,data: List<Product>){
        // An empty title leaves the current text and titleMemory unchanged; for example,
        // bindProducts("", list) only replaces the items.
        if(title.isNotEmpty()){
            binding.title.setText(title)
            titleMemory = title
        }
        productAdapter.submitList(data)
        // Forces every visible row to rebind after the new list is handed to the adapter.
        productAdapter.notifyDataSetChanged()
    }
}
