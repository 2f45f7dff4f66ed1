/*
 * Callback that receives the item of type T picked from a list.
 */
package com.talvario.ipragaz.ui.base;

public interface ListSelectItem<T> {
    void selectedItem(T item);
}
