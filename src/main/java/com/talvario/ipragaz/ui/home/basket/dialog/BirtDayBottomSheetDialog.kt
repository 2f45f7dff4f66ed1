package com.talvario.ipragaz.ui.home.basket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBottomSheetDialog
import com.talvario.ipragaz.utility.expand
import com.talvario.ipragaz.utility.showDatePicker
import app.ui.binding.ButtonEditBinding

class BirtDayBottomSheetDialog : BaseBottomSheetDialog() {

    internal lateinit var binding: ButtonEditBinding

    fun setOnSelectDate(onSelectDate: (String) -> Unit) {
        this.onSelectDate = onSelectDate
    }

    /**
     * Default is a no-op so the field is never uninitialised; setOnSelectDate replaces it.
     */
    internal var onSelectDate: (String) -> Unit = {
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
        expand()

        // Opens the date picker; the picked date goes through OpenDatePickerCallback.
        View.OnClickListener { showDatePicker("", OpenDatePickerCallback(this@BirtDayBottomSheetDialog)) }.apply {
            binding.editText.setOnClickListener(this@apply)
        }
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()

        return binding.root
    }

    companion object
}
