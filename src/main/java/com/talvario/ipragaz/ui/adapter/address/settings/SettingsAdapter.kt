package com.talvario.ipragaz.ui.adapter.address.settings

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.y_2
import booleans.orFalse
import com.talvario.ipragaz.features.user.domain.model.PermissionModel
import app.ui.binding.SwitchLayoutBinding
import numbers.intOrZero

class SettingsAdapter(
    private val onCheckedSetting: ((PermissionModel) -> Unit),
    private val onDeleteSetting: ((PermissionModel) -> Unit)
) :
    y_2<PermissionModel, SettingsAdapter.SettingsViewHolder>(
        PermissionDiffCallback()
    ) {

    class SettingsViewHolder(
        val binding: SwitchLayoutBinding
    ) :
        RecyclerView.B_2(binding.root)

    // Creates the holder for a permission row
    override fun j(
        parent: RecyclerView,
        viewType: Int,
    ): SettingsViewHolder {
        val binding = SwitchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsViewHolder(binding)
    }

    // Binds a permission row; toggling sends the permission to the checked or delete callback
    override fun i(
        holder: SettingsViewHolder,
        position: Int,
    ) {

        val item = p(position) as PermissionModel
        holder.binding.switchButton.apply {
            // A missing name or description is shown as empty text.
            this.setTextTitle(item.name ?: "")
            this.setTextDescription(item.description ?: "")
            // The switch state comes from the item, and a null isChecked shows as off.
            this.binding.switchButton.setChecked(item.isChecked.orFalse())
            // A checked switch sends a model without code to onCheckedSetting, and an unchecked
            // one adds code and goes to onDeleteSetting. A missing id or code becomes "", a
            // missing version 0 and a missing consent false.
            this.setOnCheckedChangeListener { isChecked ->
                (if (isChecked) onCheckedSetting else onDeleteSetting)
                    .invoke(
                        if (isChecked) PermissionModel(
                            id = item.id ?: "",
                            version = item.version.intOrZero(),
                            isConsentGiven = item.isConsentGiven.orFalse()
                        ) else PermissionModel(
                            id = item.id ?: "",
                            version = item.version.intOrZero(),
                            code = item.code ?: "",
                            isConsentGiven = item.isConsentGiven.orFalse()
                        )
                    )

            }
        }
    }

    /**
     * Identity and content both use full equality, so a changed permission is replaced instead of
     * updated in place.
     */
    class PermissionDiffCallback : q_2.e_2<PermissionModel>() {
        override fun a(oldItem: PermissionModel, newItem: PermissionModel): Boolean =
            oldItem == newItem

        override fun b(
            oldItem: PermissionModel,
            newItem: PermissionModel
        ): Boolean = oldItem == newItem
    }
}
