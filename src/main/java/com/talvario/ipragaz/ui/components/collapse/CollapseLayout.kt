/*
 * A header-and-body view that adds its own inflated layout as its first child and shows a title
 * read from a styled attribute. Each tap on the header toggles the visibility of an inner
 * container. Once the container has been found, any children added later go into it and replace
 * what it held, so only the last one stays.
 */
package com.talvario.ipragaz.ui.components.collapse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.talvario.ipragaz.R
import databinding.CollapseLayoutBinding
import app.di.ThemeAttributes

class CollapseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        private const val DEFAULT_STATE = 0
    }

    /**
     * The layout is inflated without being attached and then added by hand. At this point
     * contentContainer is still null, so the addView override falls through to super and the
     * layout becomes this view's own child.
     */
    private val binding: CollapseLayoutBinding =
        CollapseLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.collapse_layout, this, false).also { addView(it) })

    /**
     * Starts collapsed, because DEFAULT_STATE is 0.
     */
    private var expanded = DEFAULT_STATE != 0
    private var contentContainer: LinearLayout? = null

    init {
        context.obtainStyledAttributes(attrs, ThemeAttributes.cornerAttrs).apply {
            // Index 0 is the first attribute in ThemeAttributes.cornerAttrs.
            binding.tvTitle.text = getString(0)
            recycle()
            // The container is looked up here so that children inflated from XML after
            // construction already go into it.
            contentContainer = findViewById(R.id.container_layout)
            // Each tap on the header flips the state and shows or hides the container with it.
            binding.root.setOnClickListener {
                expanded = !expanded
                contentContainer?.isVisible = expanded
            }
        }
    }

    // Once the container is known, children replace its content instead of being added to this layout.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) = contentContainer?.run {
        removeAllViews()
        addView(child, index, params)
    } ?: super.addView(child, index, params)

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentContainer = findViewById(R.id.container_layout)
    }
}
