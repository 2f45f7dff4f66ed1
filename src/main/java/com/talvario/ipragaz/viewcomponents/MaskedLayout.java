/*
 * Text input layout whose background switches between a normal and a focused drawable when its
 * MaskedEditText reports focus through MaskedAdapter. It reacts only after the field is linked to
 * it with setMaskedLayout.
 */
package com.talvario.ipragaz.viewcomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.talvario.ipragaz.R;
import com.google.android.material.textfield.TextInputLayout;

public class MaskedLayout extends TextInputLayout implements MaskedAdapter {
    public MaskedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the unfocused background so it matches the state onFocusLost restores.
        setBackground(getResources().getDrawable(R.drawable.edittext_background));
    }

    @Override
    public void onFocusGain() {
        setBackground(getResources().getDrawable(R.drawable.edittext_background_focused));
    }

    @Override
    public void onFocusLost() {
        setBackground(getResources().getDrawable(R.drawable.edittext_background));
    }



}
