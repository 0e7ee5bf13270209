package com.ixvatia.library.module.earn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Task centre: the sign-in state and the day's tasks, both read again whenever the screen shows.
 * With earning open (CommonDataBean.openEarn) a reward is claimed through the main screen, as
 * CommonMainPresenter.earnGoldCoin does it (advert result screen, video for type 2); otherwise the
 * server does the task (doTask).
 */
public class EarnActivity extends BaseActivity<EarnActivity.EarnPresenter> implements BaseQuickAdapter.OnItemClickListener {
    private static final String HINT = "恭喜您获得#枚金币";

    private CommonDataBean commonDataBean;
    private TextView tvSignDays;
    private TextView tvSign;
    private BaseQuickAdapter<EarnTaskBean, BaseViewHolder> adapter;

    public static Intent newIntent(Context context, CommonDataBean commonDataBean) {
        Intent intent = new Intent(context, EarnActivity.class);
        intent.putExtra("bean", commonDataBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn);
        new ToolbarHelper(this).title("任务中心").canBack(true).build();
        commonDataBean = getIntent().getParcelableExtra("bean");
        tvSignDays = findViewById(R.id.tv_sign_days);
        tvSign = findViewById(R.id.tv_sign);
        tvSign.setOnClickListener(v -> UserManager.checkLogin(this, () ->
                RxBus.getInstance().post(new EarnGoldCoinBean(3, false, "签到成功，获得#枚金币", "签到成功，获得#枚金币"))));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EarnTaskBean, BaseViewHolder>(R.layout.item_money_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, EarnTaskBean item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getContent())
                        .setText(R.id.tv_value, item.getStatus() == 1 ? "已完成" : "+" + item.getGoldValue());
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        getPresenter().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadTasks();
        if (UserManager.isLogin()) {
            getPresenter().queryUserSign();
        }
    }

    @Override
    public EarnPresenter createPresenter() {
        return new EarnPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EarnTaskBean task = this.adapter.getItem(position);
        if (task.getStatus() == 1) {
            ToastUtil.showToast("今天已经完成该任务");
            return;
        }
        UserManager.checkLogin(this, () -> {
            if (commonDataBean == null || !commonDataBean.getOpenEarn()) {
                getPresenter().doTask(task.getTaskId());
            } else {
                EarnGoldCoinBean bean = new EarnGoldCoinBean(task.getType(), false, HINT, HINT);
                bean.setTaskId(task.getTaskId());
                // Type 2 is the video reward: the video plays first and then claims the bean.
                RxBus.getInstance().post(task.getType() == 2 ? new VideoEvent(bean) : bean);
            }
        });
    }

    void setTasks(List<EarnTaskBean> tasks) {
        adapter.setNewData(tasks);
    }

    void setSign(int signDays, boolean signedToday) {
        tvSignDays.setText(StringUtil.joinString("已连续签到", String.valueOf(signDays), "天"));
        tvSign.setText(signedToday ? "今日已签到" : "签到");
        tvSign.setEnabled(!signedToday);
    }

    void doTaskResult(EarnGoldCoinBean bean) {
        RxBus.getInstance().post(new AccountWalletEvent(bean.getAllGoldValue(), bean.getGoldValue()));
        ToastUtil.showToast(HINT.replace("#", String.valueOf(bean.getGoldValue())));
        getPresenter().loadTasks();
    }

    static class EarnPresenter extends BasePresenter<EarnActivity> {
        @Override
        public void start() {
            super.start();
            // A sign-in claimed through the main screen reports its new day count here.
            addDisposable(RxBus.getInstance().toObservable(EarnGoldCoinSuccessEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        if (isViewAttached() && event.getType() == 3)
                            getView().setSign(event.getSignDays(), true);
                    }));
        }

        void loadTasks() {
            addDisposable(BaseDataManager.getInstance().getEarnTaskList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tasks -> {
                        if (isViewAttached())
                            getView().setTasks(tasks);
                    }, this::showError));
        }

        void queryUserSign() {
            addDisposable(BaseDataManager.getInstance().queryUserSign()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (isViewAttached())
                            getView().setSign(bean.getSignDays(), bean.getCurTimes() == 1);
                    }, this::showError));
        }

        void doTask(int taskId) {
            addDisposable(BaseDataManager.getInstance().doTask(taskId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (isViewAttached())
                            getView().doTaskResult(bean);
                    }, this::showError));
        }

        private void showError(Throwable throwable) {
            if (isViewAttached())
                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
        }
    }
}
