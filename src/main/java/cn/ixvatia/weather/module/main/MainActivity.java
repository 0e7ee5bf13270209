/*
 * Main screen activity that hosts the bottom-navigation tabs and an optional ad popup. onCreate
 * sets and binds the layout, then calls the inherited createInit. Tab taps go to the presenter's
 * selectTab, which swaps the fragments. Every resume re-applies a transparent status bar.
 * showWindowAdv builds a popup from a BannerBean, showing text or an image, and advCLose dismisses
 * it.
 */
package cn.ixvatia.weather.module.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvatia.weather.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.model.BannerBean;
import com.ixvatia.library.module.main.CommonMainActiviy;
import com.ixvatia.library.module.main.IMainContract;
import com.ixvatia.library.ui.MyPopTools;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.utils.StatusBarUtil;

public class MainActivity extends CommonMainActiviy<MainContract.Presenter> implements MainContract.View {

    /**
     * Popup from the most recent showWindowAdv call; it stays set after dismissal and is replaced
     * on the next call.
     */
    PopupWindow mPopupWindowAdv;

    /**
     * Content view of the current ad popup, reassigned each time showWindowAdv builds a new popup.
     */
    View view_pop_root;//布局，里面的控件可以进行相应的控制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because ButterKnife looks up views in the
        // inflated layout.
        ButterKnife.bind(this);
        // Runs last, so the inherited initialization already has the layout and bindings in place.
        createInit();
    }

    @Override
    public void navigationInit() {
        super.navigationInit();
        // Assigned after super.navigationInit(), so this listener replaces any value the base call
        // stored in the inherited field. Returning true marks the tapped item as selected.
        mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                getPresenter().selectTab(item.getItemId());
                return true;
            }
        };
    }

    @Override
    public IMainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the status bar is restored after another screen has
        // changed it.
        setBarColor();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void setBarColor() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // An alpha of 00 makes the bar fully transparent, so the content draws beneath it.
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#00000000"));
    }

    /**
     * 加载广告
     */
    protected void showWindowAdv(BannerBean bean) {
        // Stops a second popup from stacking over a visible one; a popup that was dismissed is
        // simply rebuilt.
        if (mPopupWindowAdv != null && mPopupWindowAdv.isShowing()) return;

        mPopupWindowAdv = new MyPopTools().getPopWindow(R.layout.activity_adv, this, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindowAdv.setOutsideTouchable(true);
        // A focusable popup takes touch and key input, and outside touches can then dismiss it.
        mPopupWindowAdv.setFocusable(true);
        view_pop_root = mPopupWindowAdv.getContentView();
        //控件初始化
        ImageView iv_image = view_pop_root.findViewById(R.id.iv_image);
        TextView tv_content = view_pop_root.findViewById(R.id.tv_content);
        TextView tv_title = view_pop_root.findViewById(R.id.tv_title);
        ImageView tv_cancel_adv = view_pop_root.findViewById(R.id.tv_cancel_adv);

        // With a null bean, or a type other than 1 or 2, no content view is made visible and only
        // the cancel control appears.
        if (bean != null) {
            // 1: 文字广告, 2: 图片广告
            switch (bean.getType()) {
                case 1:
                    tv_content.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_content.setText(bean.getContent());
                    tv_title.setText(bean.getTitle());
                    break;
                case 2:
                    iv_image.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(this, bean.getImg(), iv_image, 0, 0, 0, 0f, false);
                    break;
            }
        }

        // Tapping the image hands the bean to CommonRouter and then closes the popup.
        iv_image.setOnClickListener(view -> {
            CommonRouter.toCMD(provideContext(), bean);
            advCLose();
        });
        tv_cancel_adv.setOnClickListener(view -> advCLose());

        // The popup is fitted over the status bar before it is shown. The navigation view serves
        // only as the anchor for showAtLocation at the top with no offset.
        fitPopupWindowOverStatusBar(mPopupWindowAdv, true);
        mPopupWindowAdv.showAtLocation(navigation, Gravity.TOP, 0, 0);
    }

    @Override
    public void advCLose() {
        // The null check lets advCLose run safely before any popup has been created.
        if (mPopupWindowAdv != null) {
            mPopupWindowAdv.dismiss();
        }
    }
}
