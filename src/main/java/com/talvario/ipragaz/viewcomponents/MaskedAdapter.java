/*
 * Focus callbacks that a MaskedEditText passes to its attached layout.
 */
package com.talvario.ipragaz.viewcomponents;

public interface MaskedAdapter {
    public void onFocusGain();
    public void onFocusLost();

}
