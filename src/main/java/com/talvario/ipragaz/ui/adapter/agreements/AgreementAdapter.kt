/*
 * Builds each row's check box in code and turns the description's parameter keys into link spans.
 * The check state is kept in checkedIds by agreement id, not in the views. Because rows are
 * recycled, onBindViewHolder restores the box from that set. DiffUtil compares agreements by id,
 * so a new list with the same ids keeps the user's choices.
 */
package com.talvario.ipragaz.ui.adapter.agreements

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Agreement
import app.ui.LinkSpan
import com.talvario.ipragaz.ui.components.checkbox.IpragazCheckBox

/**
 * One check box row per agreement: checking it hands the agreement to onSelect, unchecking to
 * onDeselect; each key of its description params is a link that hands its text and link to
 * onWebViewNavigate.
 */
class AgreementAdapter(
    private val onSelect: (Agreement) -> Unit,
    private val onDeselect: (Agreement) -> Unit,
    private val onWebViewNavigate: (String, String) -> Unit,
) : ListAdapter<Agreement, AgreementAdapter.AgreementViewHolder>(AgreementDiffCallback()) {

    /**
     * Outlives the views and any list submitted later, since it is keyed by agreement id.
     */
    private val checkedIds = mutableSetOf<String>()

    class AgreementViewHolder(val checkBox: IpragazCheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {
        // Created without XML attributes, so the row has the check box's default style.
        val checkBox = IpragazCheckBox(parent.context, null)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return AgreementViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        val agreement = getItem(position)
        with(holder.checkBox) {
            val text = SpannableString(agreement.description)
            agreement.agreementDescriptionParams.forEach { param ->
                val start = agreement.description.indexOf(param.key)
                if (start != -1) {
                    text.setSpan(
                        LinkSpan(param.key to { onWebViewNavigate(param.key, param.link) }),
                        start,
                        start + param.key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.text = text
            // Lets the text view pass taps on to its link spans.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A null isCheckbox counts as showing the box.
            setVisibleCheckBox(agreement.isCheckbox != false)
            if (agreement.isError == true) {
                setErrorState(agreement.errorMessage.orEmpty())
            }
            // The box shows the agreement's own choice, also on a recycled row; registering the
            // listener reports that choice once.
            checked = agreement.id in checkedIds
            setOnCheckedChangeListener { isChecked ->
                if (isChecked) checkedIds.add(agreement.id) else checkedIds.remove(agreement.id)
                if (isChecked) onSelect(agreement) else onDeselect(agreement)
            }
        }
    }

    class AgreementDiffCallback : DiffUtil.ItemCallback<Agreement>() {
        override fun areItemsTheSame(oldItem: Agreement, newItem: Agreement) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Agreement, newItem: Agreement) = oldItem == newItem
    }
}
