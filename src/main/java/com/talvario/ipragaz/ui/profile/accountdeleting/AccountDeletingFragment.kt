/*
 * Shows a plain progress bar built in code and, once the view exists, goes straight to the login
 * destination.
 */
package com.talvario.ipragaz.ui.profile.accountdeleting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R

/**
 * Where the profile sends the user once the account's session is cleared: a moment's progress,
 * then the login screen, with nothing of the account left on the back stack.
 */
class AccountDeletingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting delays the navigation until the view's queue runs, after this fragment has
        // finished being created. Popping up to this destination inclusively removes it, so Back
        // from login does not return here.
        view.post {
            findNavController().navigate(
                R.id.loginFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.accountDeletingFragment, true).build()
            )
        }
    }
}
