/*
 * Builds the account screen: a header with login state, avatar and gold and money totals, a
 * non-scrolling list of settings rows, an optional four-column app grid and an optional banner ad.
 * onViewCreated decides once which optional parts to show, from the CommonDataBean passed to
 * newInstance, by looking for the markers cmb, cma and cme in its advStatus string. The presenter
 * is started and asked for the rows in onViewCreated, and for the app list on first show; results
 * arrive through the MineContract.View setters. Row and header clicks lead to other screens,
 * several only after UserManager.checkLogin succeeds.
 */
package com.ixvatia.library.module.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.event.AdvParamBean;
import com.ixvatia.library.manager.AdvBannerManager;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.AppInfoBean;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.login.UserInfo;
import com.ixvatia.library.module.login.WeChatUserInfo;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.module.wallet.withdraw.WithdrawActivity;
import com.ixvatia.library.utils.AppUtil;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.utils.KSringUtil;
import com.ixvatia.library.utils.ScreenUtil;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.BaseFragment;

import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MineContract.Presenter>
        implements MineContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle keys for the two newInstance arguments; onCreate reads them back under the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.layout_strategy)
    RelativeLayout layoutStrategy;
    /**
     * Holds the withdrawable gold count as plain digits; setGoldCoin parses it back, and the
     * wallet and withdraw screens receive its text.
     */
    @BindView(R2.id.tv_withdraw_goldcoin)
    TextView tvWithdrawGoldcoin;
    /**
     * Holds the total gold count as plain digits, reparsed by setGoldCoin in the same way and
     * passed to the wallet screen.
     */
    @BindView(R2.id.tv_total_goldcoin)
    TextView tvTotalGoldcoin;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.recyclerView_app)
    RecyclerView recyclerViewApp;
    @BindView(R2.id.tv_app)
    TextView tv_app;
    @BindView(R2.id.layout_gold)
    RelativeLayout layoutGold;
    @BindView(R2.id.layout_money)
    RelativeLayout layoutMoney;
    @BindView(R2.id.iv_header)
    ImageView ivHeader;
    @BindView(R2.id.adv_banner_container)
    FrameLayout advBannerContainer;

    /**
     * Four apps per row, with vertical scrolling disabled so the grid does not scroll on its own.
     */
    LinearLayoutManager appLayoutManager = new GridLayoutManager(getActivity(), 4){
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    private LinearLayoutManager layoutManager;
    MineAdapter adapter;
    AppAdapter adapterApp;

    private String mParam1;
    /**
     * Configuration passed to newInstance; it stays null when no arguments were set, and then
     * every optional section is hidden.
     */
    CommonDataBean commonDataBean;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static MineFragment newInstance(String param1, CommonDataBean commonDataBean) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // The bean is stored as a Parcelable and read back in onCreate with getParcelable under
        // the same key.
        args.putParcelable(ARG_PARAM2, commonDataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reLoadData() {
        super.reLoadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            commonDataBean = getArguments().getParcelable(ARG_PARAM2);
        }
        // Vertical scrolling is off so the settings rows do not scroll inside their own list.
        layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Starts with no rows; setParam fills it once the presenter answers loadData.
        adapter = new MineAdapter(getActivity(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData's answer reaches setParam, which uses the adapter built in onCreate; the
        // fragment lifecycle runs onCreate before this point.
        getPresenter().start();
        getPresenter().loadData();

        KSringUtil.INSTANCE.setTypeface(tvWithdrawGoldcoin, Typeface.BOLD_ITALIC);
        KSringUtil.INSTANCE.setTypeface(tvMoney, Typeface.BOLD_ITALIC);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //item点击
        adapter.setOnItemClickListener(this);

        //是否开启福利区
        if (commonDataBean != null && commonDataBean.getOpenEarn()
                && !TextUtils.isEmpty(commonDataBean.getAdvStatus())) {
            // advStatus is matched by substring, so one string can switch several sections at
            // once. For example, "cmb,cma" shows the banner and the app grid but hides the welfare
            // entry.
            String advStatus = commonDataBean.getAdvStatus();
            setAdvBannerStatus(advStatus.contains("cmb"));
            // 是否开启app精选
            if (advStatus.contains("cma")) {
                // The app heading stays hidden in both branches; only the grid itself is toggled.
                recyclerViewApp.setVisibility(View.VISIBLE);
                tv_app.setVisibility(View.GONE);
            } else {
                recyclerViewApp.setVisibility(View.GONE);
                tv_app.setVisibility(View.GONE);
            }
            //是否显示福利区
            if (advStatus.contains("cme")) {
                layoutStrategy.setVisibility(View.VISIBLE);
            } else {
                layoutStrategy.setVisibility(View.GONE);
            }
        } else {
            // Without the earn flag, or with an empty advStatus, the welfare entry, money row, app
            // grid and heading are hidden, and the banner container keeps the visibility the
            // layout gives it.
            layoutStrategy.setVisibility(View.GONE);//福利
            layoutMoney.setVisibility(View.GONE);
            recyclerViewApp.setVisibility(View.GONE);
            tv_app.setVisibility(View.GONE);
        }

        // Starts empty; setApps later fills it or hides the grid.
        adapterApp = new AppAdapter(getActivity(), null);
        recyclerViewApp.setLayoutManager(appLayoutManager);
        recyclerViewApp.setAdapter(adapterApp);
        adapterApp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppInfoBean appBean = (AppInfoBean) adapter.getItem(position);
                if (appBean != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The store page is used only when the app's store value mentions this
                    // device's maker in lower case. For example, a maker reported as "ABC" matches
                    // a store value containing "abc". Otherwise a non-empty apkUrl is opened, and
                    // failing that the user is told to search for the app by name.
                    String manu = AppUtil.getManuracturer().toLowerCase();
                    String store = appBean.getStore();
                    if (!TextUtils.isEmpty(appBean.getAppPkName()) && !TextUtils.isEmpty(store) && store.contains(manu)) {
                        intent.setData(Uri.parse("market://details?id=" + appBean.getAppPkName()));
                        // resolveActivity is checked first, so a device without a market app gets
                        // a toast instead of an ActivityNotFoundException.
                        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                            ToastUtil.showToast("您的系统中没有安装应用市场");
                        } else {
                            startActivity(intent);
                        }
                    } else if (!TextUtils.isEmpty(appBean.getApkUrl())) {
                        intent.setData(Uri.parse(appBean.getApkUrl()));
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("应用市场搜索《" + appBean.getAppName() + "》");
                    }
                }
            }
        });

    }

    public void setAdvBannerStatus(boolean enable) {
        if (enable) {
            // Width is in dp. With a 360 dp screen, the second size is 360/6.4 = 56.25 and the
            // third is 180. The four placement ids, one per ad SDK, come from string resources.
            int width = ScreenUtil.getScreenWidthDP(getActivity());
            AdvParamBean bean = new AdvParamBean(getResources().getString(R.string.tt_banner_mine),
                    getResources().getString(R.string.tx_banner_mine),
                    getResources().getString(R.string.bd_banner_mine),
                    getResources().getString(R.string.xm_banner_mine),
                    width,width/6.4f, width*0.5f,3);
            // getActivity() is cast to BaseActivity, so the host must be one or the cast throws
            // ClassCastException. The listener hands back the four SDK banner objects, which are
            // kept in the ttBanner, txBanner, bdBanner and xmBanner fields.
            AdvBannerManager.INSTANCE.banner((BaseActivity) getActivity(), advBannerContainer, bean, new AdvBannerManager.OnAdvListener() {
                @Override
                public void onAdvDestroy(TTNativeExpressAd tt, UnifiedBannerView tx, AdView bd, BannerAd xm) {
                    ttBanner = tt;
                    txBanner = tx;
                    bdBanner = bd;
                    xmBanner =xm;
                }
            });
            advBannerContainer.setVisibility(View.VISIBLE);
        } else {
            advBannerContainer.setVisibility(View.GONE);
        }
    }



    /**
     * 显示的数据
     *
     * @param isFirstShow
     */
    @Override
    public void onShow(boolean isFirstShow) {
        super.onShow(isFirstShow);
        // Only the first show loads the stored user and asks for the app list; later shows do
        // nothing more here.
        if (isFirstShow) {
            if (UserManager.isLogin()) {
                YSAccountInfo user = UserManager.getUser();
                if(user!=null){
                    setAccountInfo(user);
                }
            }
            // The app list is requested whether or not anyone is logged in.
            getPresenter().queryApps();
        }
    }

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }


    @OnClick({R2.id.layout_strategy, R2.id.layout_login, R2.id.layout_gold, R2.id.layout_withdraw})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_strategy) {
            CommonRouter.toEarnActivity(getActivity(), commonDataBean);
        } else if (viewId == R.id.layout_login) {
            // Tapping the login area while already logged in does nothing.
            if (!UserManager.isLogin()) CommonRouter.toLoginActivity(getActivity());
        } else if (viewId == R.id.layout_gold) {
            UserManager.checkLogin(getActivity(), new UserManager.CallBack() {
                @Override
                public void onLogged() {
                    StatisticsManager.onEvent(provideContext(), "goldcoin");
                    // The wallet screen receives the current text of both gold fields, so it sees
                    // exactly what setGoldCoin or clearData last wrote, for example "0" after a
                    // reset.
                    CommonRouter.toWalletActivity(getActivity(), tvWithdrawGoldcoin.getText().toString(), tvTotalGoldcoin.getText().toString());
                }
            });
        } else if (viewId == R.id.layout_withdraw) {
            UserManager.checkLogin(getActivity(), new UserManager.CallBack() {
                @Override
                public void onLogged() {
                    StatisticsManager.onEvent(provideContext(), "money");
                    startActivity(WithdrawActivity.newIntent(getActivity(), tvWithdrawGoldcoin.getText().toString()));
                }
            });
        }
    }

    @Override
    public void setAccountInfo(YSAccountInfo info) {
        if (info != null) {
            // Platform -1 or 0 means signed out: the header is reset and UserManager.logout runs.
            // Only 5 fills the header, and any other value leaves it as it is.
            int type = info.getPlatform();
            if (type == -1 || type == 0) clearData();
            else if (type == 5) {
                WeChatUserInfo weChatUserInfo = info.getWxInfo();
                if (weChatUserInfo != null) {
                    tvLogin.setText(weChatUserInfo.getNickname());
                    GlideUtil.loadImage(getActivity(), weChatUserInfo.getHeadimgurl(), ivHeader, R.drawable.mine_header, 0, 0, 0, true);
                }
                UserInfo userInfo = info.getUserInfo();
                if(userInfo != null){
                    // Both gold values arrive as strings and go through Integer.parseInt, so a
                    // null or non-numeric string throws NumberFormatException here.
                    int withdrawGoldcoin = Integer.parseInt(userInfo.getWithdrawGoldValue());
                    int totalGoldcoin = Integer.parseInt(userInfo.getTotalGoldValue());
                    YSLogUtil.i(totalGoldcoin + "------------------------------------------------------------------mine" + withdrawGoldcoin);
                    // total is passed as 0, so a server count of 0 keeps the number already shown.
                    // For example, withdraw 0 while the field shows 1200 keeps 1200.
                    setGoldCoin(withdrawGoldcoin, 0, totalGoldcoin);
                }
            }
        }
    }

    /**
     * Besides resetting the header to its signed-out look, this calls UserManager.logout, so it
     * changes login state and not just the display.
     */
    public void clearData() {
        tvLogin.setText("立即登录");
        tvWithdrawGoldcoin.setText("0");
        tvTotalGoldcoin.setText("0");
        tvMoney.setText("0.00");
        // An empty URL is passed with mine_header as the placeholder image, resetting the avatar
        // to the default picture.
        GlideUtil.loadImage(getActivity(), "", ivHeader, R.drawable.mine_header, 0, 0, 0, true);
        UserManager.logout();
    }

    @Override
    public void upDateAccountGoldValue(AccountWalletEvent info) {
        if (info != null) {
            setGoldCoin(info.getAllGoldCoin(), info.getGoldCoin(), info.getTotalGoldCoin());
        }
    }

    @Override
    public void setParam(List<MineParamBean> list) {
        // A null or empty list keeps the current rows instead of clearing them.
        if (list != null && list.size() > 0) adapter.setNewData(list);
    }

    @Override
    public void setApps(List<AppInfoBean> list) {
        // An empty result hides the grid. A non-empty one fills it but does not show it, so
        // visibility still follows the cma check in onViewCreated.
        if (list != null && list.size() > 0) adapterApp.setNewData(list);
        else recyclerViewApp.setVisibility(View.GONE);
    }

    public void setGoldCoin(int wallet, int total, int all) {
        // A non-zero wallet replaces the shown count. A zero wallet adds total to the digits
        // already shown, or gives 0 when the field is empty. For example, shown 500, wallet 0 and
        // total 30 gives 530, while wallet 800 gives 800 whatever total is.
        int goldcoin = wallet == 0 ? (TextUtils.isEmpty(tvWithdrawGoldcoin.getText().toString().trim()) ? 0 : total + Integer.parseInt(tvWithdrawGoldcoin.getText().toString().trim())) : wallet;
        tvWithdrawGoldcoin.setText(String.valueOf(goldcoin));
        // Money is gold divided by 10000, so 25000 gold passes 2.5 to formatMoney.
        tvMoney.setText(StringUtil.formatMoney(goldcoin / 10000f));
        // The total field follows the same rule with all in place of wallet, and the same total
        // delta is added here as above.
        int totalGoldcoin = all == 0 ? (TextUtils.isEmpty(tvTotalGoldcoin.getText().toString().trim()) ? 0 : total + Integer.parseInt(tvTotalGoldcoin.getText().toString().trim())) : all;
        tvTotalGoldcoin.setText(String.valueOf(totalGoldcoin));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        MineParamBean bean = (MineParamBean) adapter.getItem(position);
        if (bean != null) {
            // Rows are dispatched on their cmd string: an unknown cmd does nothing, and a null cmd
            // throws NullPointerException in the string switch.
            switch (bean.getCmd()) {
                case "invite":
                    UserManager.checkLogin(getActivity(), new UserManager.CallBack() {
                        @Override
                        public void onLogged() {
                            StatisticsManager.onEvent(provideContext(), "invite");
                            CommonRouter.toInviteListActivity(getActivity());
                        }
                    });
                    break;
                case "record":
                    StatisticsManager.onEvent(provideContext(), "water_record_list");
                    CommonRouter.toRecordActivity(getActivity());
                    break;
                case "collect":{
                    UserManager.checkLogin(getActivity(), new UserManager.CallBack() {
                        @Override
                        public void onLogged() {
                            Intent intent = new Intent();
                            // The favourites screen is opened by class name within this activity's
                            // package, so that class must be present in the installed app; title
                            // and subType go along as extras.
                            intent.setClassName(getActivity(), "com.ixvatia.food.module.classify.menu.FoodMenuActivity");
                            intent.putExtra("title", "我的收藏");
                            intent.putExtra("subType", 3);
                            startActivity(intent);
                        }
                    });
                    break;
                }
                case "share":
                    CommonRouter.toShareActivity(getActivity());
                    break;
                case "comment":{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Points the market at this app's own package.
                    intent.setData(Uri.parse("market://details?id=" + AppUtil.getPackageName(getActivity())));
                    if(intent.resolveActivity(getActivity().getPackageManager())!=null){
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast("您的系统中没有安装应用市场");
                    }
                    // The comment event is logged even when no market app is found.
                    StatisticsManager.onEvent(provideContext(), "comment");
                    break;
                }
                case "feedback":
                    StatisticsManager.onEvent(provideContext(), "feedback");
                    CommonRouter.toFeedbackActivity(getActivity());
                    break;
                case "setting":
                    StatisticsManager.onEvent(provideContext(), "setting");
                    CommonRouter.toSettingActivity(getActivity());
                    break;
                case "about":
                    StatisticsManager.onEvent(provideContext(), "aboutus");
                    CommonRouter.toAboutActivity(getActivity());
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the banner container that setAdvBannerStatus filled.
        if (advBannerContainer != null) {
            advBannerContainer.removeAllViews();
        }
        // The layout managers outlive the view, so they are let go for the next one.
        recyclerView.setLayoutManager(null);
        // Both managers are detached because a LayoutManager still attached to one RecyclerView
        // throws IllegalArgumentException when set on another.
        recyclerViewApp.setLayoutManager(null);
    }
}
