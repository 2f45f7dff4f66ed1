/*
 * Builds the first onboarding screen. When the view is created it asks for notification permission
 * on newer Android versions, wires two buttons to the next destinations, tints the status bar and
 * logs a screen view. The base fragment inflates the layout through inflateBinding and gets this
 * screen's view model through getViewModelClass.
 */
package com.talvario.ipragaz.ui.onboard.welcome

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talvario.ipragaz.R
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.utility.findNavControllerOrNull
import com.talvario.ipragaz.utility.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentWelcomeBinding
import ui.fragment.PermissionRequester

@AndroidEntryPoint
class WelcomeFragment : HiltScreenFragment<FragmentWelcomeBinding, WelcomeVM>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val viewModel: WelcomeVM by viewModels()

    /**
     * Lazy, so the requester is created on first use in onViewCreated.
     */
    private val permissionUtility by lazy { PermissionRequester(this) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.inflate(inflater, container, attachToParent)
    }

    override fun getViewModelClass(): WelcomeVM {
        return viewModel
    }

    override fun onViewCreated(view: View) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionUtility.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
                // The permission result is not used here.
            }
        }

        val viewBinding = binding!!

        // The outline button opens the first onboarding page, and the fill button opens
        // registration.
        viewBinding.outlineButton.setOnClickListener {
            findNavControllerOrNull()?.navigate(WelcomeFragmentDirections.actionWelcomeFragmentToFirstOnboardFragment())
        }

        viewBinding.fillButton.setOnClickListener {
            findNavControllerOrNull()?.navigate(WelcomeFragmentDirections.actionWelcomeFragmentToRegisterFragment())
        }

        setStatusBarColor(requireContext().getColor(R.color.brandRed))

        logScreenView("Welcome_Page")
    }
}
