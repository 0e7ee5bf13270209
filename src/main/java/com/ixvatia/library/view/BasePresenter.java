/*
 * Keeps one attached view and a CompositeDisposable that is created on first use. addDisposable
 * collects subscriptions; detachView drops the view, disposes every collected subscription and
 * forgets the container, so a later addDisposable starts with a new one.
 */
package com.ixvatia.library.view;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the subscriptions made through addDisposable; detachView disposes them.
 */
public class BasePresenter<V extends BaseView> implements IPresenter<V> {
    private V view;
    /**
     * Null until the first addDisposable and set back to null on detach, because a disposed
     * CompositeDisposable would at once dispose anything added to it later.
     */
    private CompositeDisposable disposables;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /** Subclasses subscribe to their events here. */
    @Override
    public void start() {
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
