/*
 * Keeps the DataManager from the constructor and the view from onAttach. dataManager has package
 * access, so subclasses in this package read it directly.
 */
package com.talvario.ipragaz.ui.base;

import com.talvario.ipragaz.data.DataManager;

/**
 * The old screens' presenter base: the DataManager and the view it is attached to.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    DataManager dataManager;

    private V mvpView;

    public BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }
}
