/*
 * Presenter contract whose onAttach binds the presenter to a view of type V.
 */
package com.talvario.ipragaz.ui.base;

public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

}
