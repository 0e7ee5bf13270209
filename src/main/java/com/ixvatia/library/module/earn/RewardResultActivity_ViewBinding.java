/*
 * Binds the reward result screen's views into RewardResultActivity's fields. Clicks on the close
 * icon, the tv_togold text and the give-up text all go to one onViewClicked, which gets the
 * clicked view so it can tell them apart. The three clickable views are also kept here, so unbind
 * can remove their listeners after clearing the activity's fields. Clicks pass through
 * DebouncingOnClickListener, which filters out rapid repeated clicks.
 */
package com.ixvatia.library.module.earn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class RewardResultActivity_ViewBinding implements Unbinder {
  private RewardResultActivity target;

  /**
   * Held only so unbind can detach its listener; the activity's ivClose field points to the same
   * view.
   */
  private View viewIvClose;

  private View viewTvTogold;

  private View viewTvGiveup;

  public RewardResultActivity_ViewBinding(RewardResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous click listeners capture it.
   */
  public RewardResultActivity_ViewBinding(final RewardResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivRays = Utils.findRequiredViewAsType(source, R.id.iv_rays, "field 'ivRays'", ImageView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View so its listener can be set and the view kept in viewIvClose.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_togold binds to the field tvToDouble. The quoted description appears in the
    // exception if the view is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_togold, "field 'tvToDouble' and method 'onViewClicked'");
    target.tvToDouble = Utils.castView(view, R.id.tv_togold, "field 'tvToDouble'", TextView.class);
    viewTvTogold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giveup, "field 'tvGiveup' and method 'onViewClicked'");
    target.tvGiveup = Utils.castView(view, R.id.tv_giveup, "field 'tvGiveup'", TextView.class);
    viewTvGiveup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display only and get no listeners.
    target.advContainer = Utils.findRequiredViewAsType(source, R.id.adv_container, "field 'advContainer'", FrameLayout.class);
    target.tvAllgold = Utils.findRequiredViewAsType(source, R.id.tv_allgold, "field 'tvAllgold'", TextView.class);
    target.layoutGoldCoin = Utils.findRequiredViewAsType(source, R.id.layout_goldcoin, "field 'layoutGoldCoin'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_downtime, "field 'tvDownTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRays = null;
    target.ivClose = null;
    target.tvToDouble = null;
    target.tvGiveup = null;
    target.advContainer = null;
    target.tvAllgold = null;
    target.layoutGoldCoin = null;
    target.ivIcon = null;
    target.tvHint = null;
    target.tvMoney = null;
    target.tvDownTime = null;

    // Listeners are removed after the fields are cleared. A second unbind never reaches here,
    // because target is already null and it throws first.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvTogold.setOnClickListener(null);
    viewTvTogold = null;
    viewTvGiveup.setOnClickListener(null);
    viewTvGiveup = null;
  }
}
