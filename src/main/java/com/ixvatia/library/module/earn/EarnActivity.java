/*
 * Screen for the task list and the sign-in header, driven by EarnPresenter through
 * EarnContract.View. onCreate builds the views and starts the presenter, which subscribes to
 * sign-in events, before onResume issues any load. Both sign-in and task clicks first pass
 * UserManager.checkLogin. A completed server task comes back through doTaskResult, which
 * broadcasts the new balance and reloads the list.
 */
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
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BaseActivity;

import java.util.List;

/**
 * Task centre: the sign-in state and the day's tasks, both read again whenever the screen shows.
 * With earning open (CommonDataBean.openEarn) a reward is claimed through the main screen, as
 * CommonMainPresenter.earnGoldCoin does it (advert result screen, video for type 2); otherwise the
 * server does the task (doTask).
 */
public class EarnActivity extends BaseActivity<EarnContract.Presenter> implements EarnContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * "#" is replaced with the gold value of the reward; for example, 20 gold puts "20" in its
     * place.
     */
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
        // Null when the Intent lacks the extra; onItemClick then treats earning as closed and
        // calls doTask.
        commonDataBean = getIntent().getParcelableExtra("bean");
        tvSignDays = findViewById(R.id.tv_sign_days);
        tvSign = findViewById(R.id.tv_sign);
        // Posts a type 3 reward with the same hint for both texts. The new day count returns as an
        // EarnGoldCoinSuccessEvent, which the presenter turns into setSign.
        tvSign.setOnClickListener(v -> UserManager.checkLogin(this, () ->
                RxBus.getInstance().post(new EarnGoldCoinBean(3, false, "签到成功，获得#枚金币", "签到成功，获得#枚金币"))));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive through setTasks.
        adapter = new BaseQuickAdapter<EarnTaskBean, BaseViewHolder>(R.layout.item_money_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, EarnTaskBean item) {
                // A status of 1 shows the completed label instead of the reward, so goldValue 50
                // shows "+50" only while the task is still open.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getContent())
                        .setText(R.id.tv_value, item.getStatus() == 1 ? "已完成" : "+" + item.getGoldValue());
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Subscribes to sign-in events once per screen; it runs before onResume, so no load is
        // issued before the subscription exists.
        getPresenter().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadTasks();
        if (UserManager.isLogin()) {
            // The sign state is queried only for a logged-in user; otherwise the header keeps its
            // layout defaults.
            getPresenter().queryUserSign();
        }
    }

    @Override
    public EarnContract.Presenter createPresenter() {
        return new EarnPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the typed field because the listener's adapter parameter is a raw type.
        EarnTaskBean task = this.adapter.getItem(position);
        // A task done today is rejected before the login check, so it never reaches doTask or
        // RxBus.
        if (task.getStatus() == 1) {
            ToastUtil.showToast("今天已经完成该任务");
            return;
        }
        UserManager.checkLogin(this, () -> {
            if (commonDataBean == null || !commonDataBean.getOpenEarn()) {
                // Without commonDataBean or with earning closed, the server completes the task and
                // the answer returns in doTaskResult.
                getPresenter().doTask(task.getTaskId());
            } else {
                EarnGoldCoinBean bean = new EarnGoldCoinBean(task.getType(), false, HINT, HINT);
                bean.setTaskId(task.getTaskId());
                // Type 2 is the video reward: the video plays first and then claims the bean.
                RxBus.getInstance().post(task.getType() == 2 ? new VideoEvent(bean) : bean);
            }
        });
    }

    @Override
    public void setTasks(List<EarnTaskBean> tasks) {
        adapter.setNewData(tasks);
    }

    @Override
    public void setSign(int signDays, boolean signedToday) {
        // joinString builds the prefix, the day count and the suffix into one line.
        tvSignDays.setText(StringUtil.joinString("已连续签到", String.valueOf(signDays), "天"));
        tvSign.setText(signedToday ? "今日已签到" : "签到");
        // Disables the button once signed today, so a second sign-in cannot be posted.
        tvSign.setEnabled(!signedToday);
    }

    @Override
    public void doTaskResult(EarnGoldCoinBean bean) {
        // Broadcasts the new total and the amount just earned, so other screens can update the
        // balance.
        RxBus.getInstance().post(new AccountWalletEvent(bean.getAllGoldValue(), bean.getGoldValue()));
        ToastUtil.showToast(HINT.replace("#", String.valueOf(bean.getGoldValue())));
        // Reloads the tasks so the one just done shows as completed.
        getPresenter().loadTasks();
    }
}
