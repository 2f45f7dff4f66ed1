package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Stand-in for a Material text field's clear-text end icon, which the app's build named g_2: the
 * served Material keeps the icon's click package-private, and the app's merged click listener
 * (app/clicklisteners/FaqAndShareClickListener) calls it as t. A tap clears the field; nothing in
 * the app builds one.
 */
public final class g_2 {
    public final EditText editText;

    public g_2(EditText editText) {
        this.editText = editText;
    }

    public static void t(g_2 icon) {
        icon.editText.setText(null);
    }
}
