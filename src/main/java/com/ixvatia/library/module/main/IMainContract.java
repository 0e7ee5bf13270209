/*
 * Pairs the main screen's view callbacks with the requests its presenter can make.
 * CommonMainPresenter calls each View method on the main thread after a request finishes or a bus
 * event arrives. Presenter lists the operations the screen triggers, plus the setup call that
 * stores the fragment container.
 */
package com.ixvatia.library.module.main;

import androidx.fragment.app.FragmentManager;

import com.ixvatia.library.base.CommonView;
import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.model.BannerBean;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.model.ModifyParamsBean;
import com.ixvatia.library.model.VersionInfoBean;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.module.earn.VideoEvent;
import com.ixvatia.library.view.IPresenter;

import java.util.Map;

public class IMainContract {
    public interface View extends CommonView {

        /**
         * isClick is the same flag that was given to checkUpdate.
         */
        void showUpdate(VersionInfoBean fileInfo, boolean isClick);

        void setNavPosition(int position);

        /**
         * 请求积累金币回调
         */
        void earnGoldCoinSucceed(EarnGoldCoinBean earnGoldCoin);

        /**
         * Receives null when the notice request fails.
         */
        void setNotice(BannerBean bannerBean);

        /**
         * Called after the fetched account has been saved through UserManager.
         */
        void loadUseInfoSuccess();

        void advSplash(AdvEvent advEvent);

        void modifyParam(ModifyParamsBean modifyParamsBean);

        void openVideo(VideoEvent videoEvent);
    }

    public interface Presenter extends IPresenter<View> {

        void selectTab(int nav);

        //检查更新
        void checkUpdate(String version, boolean isClick);

        void earnGoldCoin(EarnGoldCoinBean earnGoldCoin);

        void initContentContainer(FragmentManager fragmentManager, int containerId, String dataString, CommonDataBean commonDataBean);

        void queryNotice();

        void queryUserInfo();

        void pushContent(String alias, int type, String title, String content);

        void modifyUser(Map<String, Object> query, int type);
    }
}
