/*
 * Presenter lifecycle: attachView binds a view, start begins work, detachView releases it.
 */
package com.ixvatia.library.view;

public interface IPresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();

    void start();
}
