package com.talvario.ipragaz.ui.howtotakebenefit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.R
import databinding.HowToTakeBenefitBinding
import extensions.setTextValue

class HowToTakeBenefitFragment: BaseFragment(){
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return HowToTakeBenefitBinding.inflate(inflater, container, attachToParent)
    }

    override val viewModel: HowToTakeBenefitVM by viewModels()

    /**
     * Read once on first access; a missing argument bundle or key yields null.
     */
    private val benefitCodeLazy = lazy {
        arguments?.getString("howToTakeBenefitsCode")
    }

    override fun onViewCreated(view: View) {
        trackScreen("Nasil_Faydalanirim_Sayfasi")
        // A missing code becomes an empty string, so the request is still sent.
        viewModel.getBenefit(benefitCodeLazy.value.orEmpty())
        (binding!! as HowToTakeBenefitBinding).apply {
            toolbar.showLeftButton = false
            toolbar.setRightIcon(R.drawable.ic_close_rounded) {
                toolbar.findNavController().navigateUp()
            }
        }
        // Observing viewLifecycleOwner stops updates once the view is destroyed, so the binding is
        // not touched after that.
        viewModel.benefit.observe(viewLifecycleOwner) {
            (binding!! as HowToTakeBenefitBinding).apply {
                tvDescription.setTextValue(it.description.orEmpty())
                val slide = it.slides?.firstOrNull()
                // With no slides the image is hidden; otherwise only the first slide is shown and
                // the rest are ignored.
                if (it.slides.isNullOrEmpty()) {
                    ivBenefit.visibility = View.GONE
                } else if (slide != null) {
                    ivBenefit.setContent(slide, createReplica = false, scaleType = ImageView.ScaleType.CENTER_CROP)
                }
            }
        }

    }

}
