/*
 * Callback for a two-button dialog, with one method per button: negative and positive.
 */
package com.talvario.ipragaz.ui.base;

public interface DialogCallback {
    void pressedNegativeButton();
    void pressedPossitiveButton();
}
