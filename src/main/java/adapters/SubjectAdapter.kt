/*
 * Builds its rows in code as padded, full-width text views rather than from a layout. It diffs
 * subjects by their code, so a renamed subject updates in place.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.talvario.ipragaz.features.user.domain.model.SubjectModel

/**
 * The contact form's subjects, one row each by name; a tap hands the subject to the sheet.
 */
class SubjectAdapter(
    private val onSelectSubject: (SubjectModel) -> Unit
) : ListAdapter<SubjectModel, SubjectAdapter.SubjectViewHolder>(SubjectDiffCallback()) {

    class SubjectViewHolder(val text: MaterialTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val text = MaterialTextView(parent.context)
        /**
         * A RecyclerView child needs RecyclerView's own layout params; the width fills the list
         * and the height wraps the text.
         */
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * 16dp converted to pixels and truncated: density 2.0 gives 32 px, 1.5 gives 24 and 2.625
         * gives 42.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return SubjectViewHolder(text)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val subject = getItem(position)
        holder.text.text = subject.name
        // Set on each bind so that the callback gets the subject currently in the row.
        holder.text.setOnClickListener { onSelectSubject(subject) }
    }

    class SubjectDiffCallback : DiffUtil.ItemCallback<SubjectModel>() {
        override fun areItemsTheSame(oldItem: SubjectModel, newItem: SubjectModel) = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: SubjectModel, newItem: SubjectModel) = oldItem == newItem
    }
}
