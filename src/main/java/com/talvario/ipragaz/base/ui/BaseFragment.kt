/*
 * Gives each screen a shared fragment shell: a subclass supplies its binding through
 * inflateBinding and its view model through getViewModelClass. onCreateView ties the view model's
 * loading state to a blocking loading dialog and routes its dialog content to the info, error and
 * choose helpers. onViewCreated then passes control to the one-argument hook. onDestroyView closes
 * the dialog and drops the binding, and onResume stops playback through ContentComponent. The
 * companion logs screen views to Firebase Analytics.
 */
package com.talvario.ipragaz.base.ui

import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.ui.components.content.ContentComponent
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.showErrorDialog
import com.talvario.ipragaz.utility.showInfoDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.DialogContent
import ui.fragment.FragmentPage
import java.util.UUID
import state.LoadingState
import base.BaseViewModel

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    companion object {
        // Ekranı Analytics'e loglamak için yardımcı metod
        fun logScreenView(screenName: String) {
            // Builds a one-entry bundle keyed by the standard screen-name param and logs it as the
            // standard SCREEN_VIEW event on the shared analytics instance.
            val analytics = FirebaseAnalyticsHolder.getInstance()
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            }
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        // The name most screens log their view by.
        fun trackScreen(screenName: String) = logScreenView(screenName)
    }

    /**
     * Created on the first Show state and reused after that, so it stays null until loading is
     * first shown.
     */
    var loadingDialog: FragmentPage? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the !! read in onCreateView relies
     * on inflateBinding having just run.
     */
    var binding: VB? = null

    /**
     * Called separately for each of the two observers in onCreateView, and each observer attaches
     * to whatever instance that call returns.
     */
    abstract fun getViewModelClass(): VM

    /**
     * Final, so every screen gets the shared observers; subclasses customize through
     * inflateBinding and onViewCreated(view).
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // ViewBinding'i bağla
        binding = inflateBinding(inflater, container, false)

        // Ortak Observer'lar
        getViewModelClass().loading.observe(viewLifecycleOwner) {
            // Observers use viewLifecycleOwner, so they stop with the view; Show adds the dialog
            // only when it is not already added, so repeated Show states never stack dialogs.
            if (it == LoadingState.Show) {
                if (loadingDialog == null) {
                    loadingDialog = FragmentPage(this)
                }

                if (loadingDialog?.isAdded == false) {
                    try {
                        if (loadingDialog?.isAdded == false) {
                            // Shown on the parent fragment manager under a random tag and made
                            // non-cancelable; any IllegalStateException is swallowed and the
                            // screen carries on without the dialog.
                            loadingDialog?.show(loadingDialog?.fragment?.parentFragmentManager!!, UUID.randomUUID().toString())
                            loadingDialog?.isCancelable = false
                        }
                    } catch (e: IllegalStateException) {

                    }
                }
            } else if (it == LoadingState.Hide) {
                // A Hide before any Show does nothing, because loadingDialog is still null and the
                // isAdded check fails.
                if (loadingDialog?.isAdded == true) {
                    try {
                        loadingDialog?.dismiss()
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }

        getViewModelClass().dialog.observe(viewLifecycleOwner) {
            // Each DialogContent subtype goes to its own helper, and any other subtype is ignored.
            if (it is DialogContent.Info) {
                showInfoDialog(it)
            } else if (it is DialogContent.ErrorMessage) {
                if (it.throwable is ApplixusThrowable.UnAuthorizeError) {
                    showErrorDialog(it)
                } else {
                    showErrorDialog(it)
                }
            } else if (it is DialogContent.Choose) {
                showChooseDialog(it)
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass callback, so subclass setup sees a view whose observers are
        // already registered.
        onViewCreated(view)
    }

    /**
     * Where a screen sets up its views, once the binding and the shared observers are in place.
     */
    open fun onViewCreated(view: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (loadingDialog?.isAdded == true) {
            try {
                // Dismisses allowing state loss, because the view is being torn down. The binding
                // is then cleared so the destroyed view is not held.
                loadingDialog?.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
            }
        }
        binding = null
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VB

    override fun onResume() {
        super.onResume()
        // Every time a screen resumes, all playback tracked by ContentComponent is stopped through
        // PlaybackStopper.
        val players = ContentComponent.activePlayers
        ContentComponent.PlaybackStopper.stopAll()
    }
}
