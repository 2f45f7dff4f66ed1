/*
 * Has only the constructor that takes attributes, so it is created by layout inflation or with an
 * attribute set.
 */
package com.talvario.ipragaz.ui.base.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The registration form's consent check box.
 */
public class SquareCheckbox extends AppCompatCheckBox {
    public SquareCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
