/*
 * Shows the contact-us subjects as a list in a bottom sheet, passes the tapped subject to
 * onSelectSubject, then closes. The view model is scoped to the host activity, so the loaded
 * subjects are kept when the sheet is closed and opened again.
 */
package com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog

import adapters.SubjectAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels as viewModels
import app.ui.binding.ListHolderBinding
import com.talvario.ipragaz.features.user.domain.model.SubjectModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvario.ipragaz.utility.expand
import ui.fragment.RecyclerLayouts.setVerticalLayout

class SubjectsBottomSheetDialog :
    BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = SubjectsBottomSheetDialog()
    }

    private val viewModel: SubjectVM by viewModels()

    private lateinit var binding: ListHolderBinding

    /**
     * The caller sets this after newInstance; by default it does nothing, so a subject picked
     * before it is set is lost.
     */
    var onSelectSubject: (subject: SubjectModel) -> Unit = {}

    private val adapter by lazy {
        SubjectAdapter {
            onSelectSubject(it)
            // The sheet closes itself after passing on the pick, so the caller does not have to
            // dismiss it.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListHolderBinding.inflate(inflater)
        expand()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; subjects that are
        // already loaded fill the list at once.
        viewModel.subjects.observe(viewLifecycleOwner) { subjects ->
            adapter.submitList(subjects)
        }
        binding.rvSubjects.adapter = adapter
        binding.rvSubjects.setVerticalLayout()
    }

}

// The sheet's list is the holder's list.
private val ListHolderBinding.rvSubjects get() = recyclerView
