/*
 * Shows how to use one benefit. Once the view exists, the benefit code from the fragment arguments
 * is passed to the view model, and the benefit it publishes fills the description text and the
 * image. The toolbar hides its left button and shows a close icon that navigates up.
 */
package com.talvario.ipragaz.ui.howtotakebenefit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.base.ui.BaseFragment.Companion.logScreenView as trackScreen
import com.talvario.ipragaz.R
import databinding.HowToTakeBenefitBinding
import com.talvario.ipragaz.utility.setTextValue

class HowToTakeBenefitFragment: HiltScreenFragment<HowToTakeBenefitBinding, HowToTakeBenefitVM>(){
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): HowToTakeBenefitBinding {
        return HowToTakeBenefitBinding.inflate(inflater, container, attachToParent)
    }

    val viewModel: HowToTakeBenefitVM by viewModels()

    override fun getViewModelClass() = viewModel

    /**
     * Read once, on first access in onViewCreated; null when there are no arguments or the key is
     * absent.
     */
    private val benefitCodeLazy = lazy {
        arguments?.getString("howToTakeBenefitsCode")
    }

    override fun onViewCreated(view: View) {
        trackScreen("Nasil_Faydalanirim_Sayfasi")
        // A missing code is sent as an empty string.
        viewModel.getBenefit(benefitCodeLazy.value.orEmpty())
        (binding!! as HowToTakeBenefitBinding).apply {
            toolbar.setShowLeftButton(false)
            toolbar.setRightIcon(R.drawable.ic_close_rounded) {
                toolbar.findNavController().navigateUp()
            }
        }
        viewModel.benefit.observe(viewLifecycleOwner) {
            (binding!! as HowToTakeBenefitBinding).apply {
                tvDescription.setTextValue(it.description.orEmpty())
                // With no slides the image is hidden; otherwise the first slide is shown cropped,
                // and a null first slide leaves the image as it was.
                val slide = it.slides?.firstOrNull()
                if (it.slides.isNullOrEmpty()) {
                    ivBenefit.visibility = View.GONE
                } else if (slide != null) {
                    ivBenefit.setContent(slide, zoom = false, scaleType = ImageView.ScaleType.CENTER_CROP)
                }
            }
        }

    }

}
