package com.talvario.ipragaz.ui.home.basket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBottomSheetDialog
import com.google.android.play.core.appupdate.d_2
import app.ui.binding.ButtonEditBinding

class BirtDayBottomSheetDialog : BaseBottomSheetDialog() {

    internal lateinit var binding: ButtonEditBinding

    fun setOnSelectDate(onSelectDate: (String) -> Unit) {
        this.onSelectDate = onSelectDate
    }

    /**
     * Default is a no-op so the field is never uninitialised; setOnSelectDate replaces it.
     */
    private var onSelectDate: (String) -> Unit = {
        // No-op until setOnSelectDate is called
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here before any listener or callback touches it, because it is
        // lateinit and reading it earlier throws.
        binding = ButtonEditBinding.inflate(inflater)
        d_2.f(this)

        BasketDialogClickListener(this@BirtDayBottomSheetDialog, 0).apply {
            binding.editText.setOnClickListener(this@apply)
        }

        return binding.root
    }

    companion object
}
