/*
 * Two plain holders that let Java reach a row's check box as binding.checkBox, through fields.
 */
package com.talvario.ipragaz.ui.adapter.agreements

import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The delivery page's agreement rows as the merged click listener names them: a row's view holder
 * and the check box its binding holds. The page itself lists them with AgreementAdapter.
 */
class DeliveryAgreementAdapter {
    class DeliveryViewHolder(@JvmField val binding: Row)

    class Row(@JvmField val checkBox: AppCompatCheckBox)
}
