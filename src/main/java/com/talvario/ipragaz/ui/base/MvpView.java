package com.talvario.ipragaz.ui.base;

/**
 * A screen of the older MVP version, to which its presenter is attached.
 */
public interface MvpView {
}
