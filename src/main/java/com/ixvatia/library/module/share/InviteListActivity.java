package com.ixvatia.library.module.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.model.InviteUserBean;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The users who joined with the current user's invite code, paged.
 */
public class InviteListActivity extends BaseActivity<BaseListContract.Presenter<BaseListContract.View>> implements BaseListContract.View {
    private RecyclerView recyclerView;

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        new ToolbarHelper(this).title("我的邀请").canBack(true).build();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getPresenter().loadData(true);
    }

    @Override
    public BaseListContract.Presenter<BaseListContract.View> createPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreData(), recyclerView);
    }

    static class InvitePresenter extends BaseListPresenter<BaseListContract.View, InviteUserBean> {
        InvitePresenter() {
            super(CommonConfig.PAGESIZE);
        }

        @Override
        protected Observable<List<InviteUserBean>> doLoadMoreData(int page, int pageSize) {
            return BaseDataManager.getInstance().queryInvertUserList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        protected BaseQuickAdapter createAdapter(List<InviteUserBean> datas) {
            Activity activity = (Activity) getView().provideContext();
            return new BaseQuickAdapter<InviteUserBean, BaseViewHolder>(R.layout.item_invite_user, datas) {
                @Override
                protected void convert(BaseViewHolder helper, InviteUserBean item) {
                    helper.setText(R.id.tv_name, item.getUserName())
                            .setText(R.id.tv_time, item.getCreateTime());
                    GlideUtil.loadImage(activity, item.getImgUrl(), helper.getView(R.id.iv_img), R.drawable.mine_header, 0, 0, 0, true);
                }
            };
        }
    }
}
