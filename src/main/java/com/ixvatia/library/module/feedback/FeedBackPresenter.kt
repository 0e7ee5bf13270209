/*
 * Sends feedback through the shared data manager on an IO thread and delivers the outcome to the
 * view on the main thread. The subscription is registered through addDisposable, and either result
 * is dropped if the view has detached by then.
 */
package com.ixvatia.library.module.feedback

import com.ixvatia.library.net.BaseDataManager
import com.ixvatia.library.utils.ToastUtil
import com.ixvatia.library.view.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedBackPresenter : BasePresenter<FeedBackContract.View?>(),
    FeedBackContract.Presenter {
    override fun start() {
        super.start()
    }

    override fun submitFeedback(content: String, contactWay: String) {
        // Shows the dialog before the request starts; the view must already be attached, since the
        // !! throws otherwise.
        getView()!!.showDialog()
        addDisposable(
            BaseDataManager.getInstance().submitFeedback(content, contactWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s: String? ->
                        if (isViewAttached) {
                            // The view receives the returned string as is, which may be null.
                            getView()!!.feedbackOk(s)
                        }
                    }
                ) { e: Throwable ->
                    if (isViewAttached) {
                        // Failures close the dialog and toast the error message, and the screen
                        // stays open.
                        getView()!!.cancelDialog()
                        ToastUtil.showToast(e.message)
                    }
                }
        )
    }
}
