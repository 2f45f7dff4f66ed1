/*
 * Full-screen introduction overlay with three steps, shown one at a time by fading. showSecondStep
 * and showThirdStep switch the visible step, and closeIntroduction hides the whole view, resets
 * the host fragment's status bar to white and then calls isFinish.
 */
package com.talvario.ipragaz.ui.components.introduction

import com.talvario.ipragaz.R
import app.ui.binding.HomeIntroductionBinding
import app.ui.fadeInDefault
import app.ui.fadeOut
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.utility.setStatusBarColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

/**
 * Shows introduction steps llFirst, llSecond and llThird. fragment must be set before
 * closeIntroduction, or the lateinit access throws.
 */
class HomeIntroductionView : LinearLayout {

    @JvmField
    val binding: HomeIntroductionBinding

    /**
     * Callback run last in closeIntroduction; by default it does nothing.
     */
    var isFinish: () -> Unit = {}

    lateinit var fragment: BaseFragment<*, *>

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.home_introduction, this, false)
        addView(view)

        binding = HomeIntroductionBinding.bind(view)
    }

    /**
     * The view is hidden at once, so the fade-outs run on children that are no longer shown;
     * isFinish is called only after the status bar colour is reset.
     */
    fun closeIntroduction() {
        visibility = View.GONE
        with(binding) {
            llFirst.fadeOut()
            llSecond.fadeOut()
            llThird.fadeOut()
        }
        fragment.setStatusBarColor(fragment.resources.getColor(R.color.white))
        isFinish()
    }

    /**
     * Fades the second step in and the first out, and hides the third without animation.
     */
    fun showSecondStep() {
        binding.llSecond.fadeInDefault()
        binding.llThird.visibility = View.GONE
        binding.llFirst.fadeOut()
    }

    /**
     * Fades the second step out and the third in, and hides the first without animation.
     */
    fun showThirdStep() {
        binding.llSecond.fadeOut()
        binding.llThird.fadeInDefault()
        binding.llFirst.visibility = View.GONE
    }

    /**
     * The introduction's close button: the steps go and the page shows.
     */
    fun dismiss() = closeIntroduction()

    companion object {
        const val defaultValue = 0
    }
}
