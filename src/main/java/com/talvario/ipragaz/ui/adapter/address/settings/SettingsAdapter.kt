/*
 * Lists permission settings as switch rows. A null name or description is shown as empty text, and
 * a null checked state as off. Switching a row on passes a PermissionModel with its id, version
 * and consent flag to the checked callback. Switching it off passes the same fields plus code to
 * the delete callback. A file-private factory builds these reduced models and passes null for the
 * other constructor arguments.
 */
package com.talvario.ipragaz.ui.adapter.address.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import util.orFalse
import com.talvario.ipragaz.features.user.domain.model.PermissionModel
import app.ui.binding.SwitchLayoutBinding
import app.ui.intOrZero

class SettingsAdapter(
    private val onCheckedSetting: ((PermissionModel) -> Unit),
    private val onDeleteSetting: ((PermissionModel) -> Unit)
) :
    ListAdapter<PermissionModel, SettingsAdapter.SettingsViewHolder>(
        PermissionDiffCallback()
    ) {

    class SettingsViewHolder(
        val binding: SwitchLayoutBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    // Creates the holder for a permission row
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SettingsViewHolder {
        val binding = SwitchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsViewHolder(binding)
    }

    // Binds a permission row; toggling sends the permission to the checked or delete callback
    override fun onBindViewHolder(
        holder: SettingsViewHolder,
        position: Int,
    ) {

        val item = getItem(position) as PermissionModel
        holder.binding.switchButton.apply {
            this.setTextTitle(item.name ?: "")
            this.setTextDescription(item.description ?: "")
            this.binding.switchCompat.isChecked = item.isChecked.orFalse()
            // The listener builds a new reduced model instead of passing the bound item, so the
            // callbacks get only these fields. A null id is sent as an empty string, and a null
            // code as an empty string when switching off.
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
     * Full equality decides both identity and contents, so a row whose checked state or text
     * changes is rebound as a new item.
     */
    class PermissionDiffCallback : DiffUtil.ItemCallback<PermissionModel>() {
        override fun areItemsTheSame(oldItem: PermissionModel, newItem: PermissionModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PermissionModel,
            newItem: PermissionModel
        ): Boolean = oldItem == newItem
    }
}

// The permission a switch change sends, with only the fields the change needs.
private fun PermissionModel(id: String, version: Int, code: String? = null, isConsentGiven: Boolean) =
    PermissionModel(null, id, null, null, version, code, isConsentGiven)
