/*
 * Callback for a text-input dialog that reports either a cancel or the entered text.
 */
package com.talvario.ipragaz.ui.base;

public interface DialogStringCallback {
    void clickCancelButton();
    void inputText(String text);
}
