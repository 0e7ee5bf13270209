/*
 * Supplies the invite list to the shared list presenter. doLoadMoreData fetches one page of
 * invited users, with the page size from CommonConfig.PAGESIZE, on the io scheduler and delivers
 * it on the main thread. createAdapter builds rows showing each user's name, creation time and
 * avatar image.
 */
package com.ixvatia.library.module.share;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.model.InviteUserBean;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvitePresenter extends BaseListPresenter<BaseListContract.View, InviteUserBean> {
    public InvitePresenter() {
        super(CommonConfig.PAGESIZE);
    }

    @Override
    protected Observable<List<InviteUserBean>> doLoadMoreData(int page, int pageSize) {
        return BaseDataManager.getInstance().queryInvertUserList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<InviteUserBean> datas) {
        // The cast requires the view's context to be an Activity, as InviteListActivity is. Any
        // other context throws ClassCastException.
        Activity activity = (Activity) getView().provideContext();
        return new BaseQuickAdapter<InviteUserBean, BaseViewHolder>(R.layout.item_invite_user, datas) {
            @Override
            protected void convert(BaseViewHolder helper, InviteUserBean item) {
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time, item.getCreateTime());
                // The avatar URL and the mine_header drawable are both handed to GlideUtil for
                // iv_img.
                GlideUtil.loadImage(activity, item.getImgUrl(), helper.getView(R.id.iv_img), R.drawable.mine_header, 0, 0, 0, true);
            }
        };
    }
}
