/*
 * Connects EarnActivity and EarnPresenter: the view receives tasks, the sign state and task
 * results, and the presenter loads tasks, queries sign-in and performs a task by id.
 */
package com.ixvatia.library.module.earn;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

import java.util.List;

public interface EarnContract {
    interface View extends BaseView {
        void setTasks(List<EarnTaskBean> tasks);

        void setSign(int signDays, boolean signedToday);

        void doTaskResult(EarnGoldCoinBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void loadTasks();

        void queryUserSign();

        void doTask(int taskId);
    }
}
