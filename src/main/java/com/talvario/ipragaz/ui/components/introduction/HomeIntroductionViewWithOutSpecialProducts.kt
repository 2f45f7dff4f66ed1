/*
 * Two-step introduction overlay. closeIntroduction hides the view, fades out both steps, sets the
 * host fragment's status bar to white and then calls isFinish. It has no step-switching methods,
 * so any change between the steps is made by its callers through binding.
 */
package com.talvario.ipragaz.ui.components.introduction

import com.talvario.ipragaz.R
import app.ui.binding.HomeIntroductionNoProductsBinding
import app.ui.fadeOut
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.utility.setStatusBarColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

/**
 * Two-step variant with only llFirst and llSecond. fragment must be set before closeIntroduction,
 * or the lateinit access throws.
 */
class HomeIntroductionViewWithOutSpecialProducts : LinearLayout {

    @JvmField
    val binding: HomeIntroductionNoProductsBinding

    var isFinish: () -> Unit = {}

    lateinit var fragment: BaseFragment<*, *>

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.home_introduction_no_products, this, false)
        addView(view)

        binding = HomeIntroductionNoProductsBinding.bind(view)
    }

    /**
     * Follows the same order as the three-step view: hide, fade the steps, reset the status bar,
     * then run isFinish.
     */
    fun closeIntroduction() {
        visibility = View.GONE
        with(binding) {
            llFirst.fadeOut()
            llSecond.fadeOut()
        }
        fragment.setStatusBarColor(fragment.resources.getColor(R.color.white))
        isFinish()
    }
}
