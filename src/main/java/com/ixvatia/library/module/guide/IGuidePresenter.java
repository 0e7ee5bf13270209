/*
 * Once started, listens on RxBus for AdvEvent posts, switches to the main thread and hands each
 * non-null event to the view's advSplash. The subscription is registered through addDisposable
 * after the base start has run.
 */
package com.ixvatia.library.module.guide;

import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 指引页面
 */
public class IGuidePresenter<F extends IGuideContract.View> extends BasePresenter<IGuideContract.View> implements IGuideContract.Presenter {

    @Override
    public void start() {
        super.start();
        addDisposable(RxBus.getInstance().toObservable(AdvEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvEvent>() {
                    @Override
                    public void accept(AdvEvent evt) throws Exception {
                        if (evt != null)
                            getView().advSplash(evt);
                    }
                }));
    }
}
