/*
 * Presenter tied to one view type, which it holds between attachView and detachView.
 */
package com.obtador.calendertool.markdown;

public interface IPresenter<V extends IMvpView> {
    void attachView(V view);

    void detachView();
}
