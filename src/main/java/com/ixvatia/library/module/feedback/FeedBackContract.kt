/*
 * Pairs the feedback screen's view and presenter: the presenter submits content and contact
 * details, and the view receives the success message.
 */
package com.ixvatia.library.module.feedback

import com.ixvatia.library.view.BaseView
import com.ixvatia.library.view.IPresenter

interface FeedBackContract {
    interface View : BaseView {
        fun feedbackOk(message: String?)
    }

    interface Presenter : IPresenter<View?> {
        fun submitFeedback(content: String, contactWay: String)
    }
}
