/*
 * Base for fragments paired with a presenter: each time a view is created it binds views with
 * ButterKnife and creates and attaches a new presenter, and when the view is destroyed it detaches
 * that presenter and destroys the banner adverts it holds. It follows visibility through onResume
 * and show/hide transactions to call onShow, and routes loading dialogs to the host activity when
 * that is a BaseView.
 */
package com.ixvatia.library.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds the view with ButterKnife and creates and attaches the presenter in onViewCreated (after
 * the subclass has read its arguments in onCreate); the presenter is detached with the view.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements BaseView {
    private P presenter;
    private Unbinder unbinder;
    /**
     * Set on the first show and never reset, so it outlives view recreation within this fragment
     * instance.
     */
    private boolean shown;

    protected TTNativeExpressAd ttBanner;
    protected UnifiedBannerView txBanner;
    protected AdView bdBanner;
    protected BannerAd xmBanner;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display of a fragment added visibly; one added hidden waits for
        // onHiddenChanged.
        if (!shown && !isHidden()) {
            shown = true;
            onShow(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Example: first shown via show() gives onShow(true); hidden and shown again gives
            // onShow(false); once shown, onResume no longer calls onShow.
            boolean first = !shown;
            shown = true;
            onShow(first);
        }
    }

    /** Called when the fragment is shown: the first time with true, on later shows with false. */
    public void onShow(boolean isFirstShow) {
    }

    /** Called when the fragment's tab is chosen again. */
    public void reLoadData() {
    }

    @Override
    public void onDestroyView() {
        // Each view gets its own presenter in onViewCreated, so the one created for this view is
        // detached with it.
        if (presenter != null) {
            presenter.detachView();
        }
        // Each banner is destroyed and nulled so a recreated view starts without stale adverts.
        if (ttBanner != null) {
            ttBanner.destroy();
            ttBanner = null;
        }
        if (txBanner != null) {
            txBanner.destroy();
            txBanner = null;
        }
        if (xmBanner != null) {
            xmBanner.destroy();
            xmBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context provideContext() {
        // getActivity is null while the fragment is detached, so this can return null.
        return getActivity();
    }

    @Override
    public void showDialog() {
        // Uses the host's single loading dialog; when the host is not a BaseView nothing shows.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showDialog();
        }
    }

    @Override
    public void cancelDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).cancelDialog();
        }
    }
}
