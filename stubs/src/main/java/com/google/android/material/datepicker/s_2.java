package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Stand-in for the Material date picker's header toggle state, which the app's build named s_2:
 * the served MaterialDatePicker keeps these members private, and the app's merged click listener
 * (app/clicklisteners/NotificationsClickListener) switches between the calendar and the text input
 * through them. It holds the confirm button, the toggle, the input mode and the selection; nothing
 * in the app builds one.
 */
public final class s_2 {
    /** The confirm button, enabled once the selection is complete. */
    public View V;
    /** The toggle between the calendar and the text input. */
    public CheckableImageButton T;
    /** The input mode: 0 the calendar, 1 the text input. */
    public int o;
    public Selection selection;

    public Selection P0() {
        return selection;
    }

    /** Names the toggle for what a tap on it switches to. */
    public void T0(CheckableImageButton toggle) {
        toggle.setContentDescription(o == 1 ? "Takvime geç" : "Metin girişine geç");
    }

    /** Shows the picker of the current mode: the toggle's state follows the mode. */
    public void S0() {
        T.setChecked(o == 1);
    }

    /** A picker's selection. */
    public interface Selection {
        /** Whether the selection is complete. */
        boolean F();
    }
}
