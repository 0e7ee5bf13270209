/*
 * Looks up the mine screen's views inside a given root view, stores them in the fragment's fields,
 * and wires four clickable rows so that a tap calls the fragment's onViewClicked with the tapped
 * view. The constructor does every lookup at once, so each listed id must exist in the layout with
 * the expected type or construction fails. unbind reverses this by nulling the fragment's fields
 * and detaching each listener it attached, and it may run only once per binding.
 */
package com.ixvatia.library.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null is also the sign that the
   * binding is already cleared.
   */
  private MineFragment target;

  /**
   * These four view fields hold the clickable rows only so unbind can remove their listeners;
   * layoutLogin and layoutWithdraw have no fragment field, so the references here are the only
   * handle to them.
   */
  private View viewLayoutGold;

  private View viewLayoutStrategy;

  private View viewLayoutLogin;

  private View viewLayoutWithdraw;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.advBannerContainer = Utils.findRequiredViewAsType(source, R.id.adv_container, "field 'advBannerContainer'", FrameLayout.class);
    target.tvWithdrawGoldcoin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawGoldcoin, "field 'tvWithdrawGoldcoin'", TextView.class);
    target.tvTotalGoldcoin = Utils.findRequiredViewAsType(source, R.id.tv_totalGoldcoin, "field 'tvTotalGoldcoin'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view is reported against
    // what needed it; the found view is then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.layout_gold, "field 'layoutGold' and method 'onViewClicked'");
    target.layoutGold = Utils.castView(view, R.id.layout_gold, "field 'layoutGold'", RelativeLayout.class);
    viewLayoutGold = view;
    // All four rows share one handler, so onViewClicked must tell the rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewApp = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerViewApp'", RecyclerView.class);
    target.tv_app = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_app'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_strategy, "field 'layoutStrategy' and method 'onViewClicked'");
    target.layoutStrategy = Utils.castView(view, R.id.layout_strategy, "field 'layoutStrategy'", RelativeLayout.class);
    viewLayoutStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler needs this row, so it is found but never cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.layout_login, "method 'onViewClicked'");
    viewLayoutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw, "method 'onViewClicked'");
    viewLayoutWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvLogin = null;
    target.tvDesc = null;
    target.advBannerContainer = null;
    target.tvWithdrawGoldcoin = null;
    target.tvTotalGoldcoin = null;
    target.tvMoney = null;
    target.layoutGold = null;
    target.layoutMoney = null;
    target.recyclerView = null;
    target.recyclerViewApp = null;
    target.tv_app = null;
    target.layoutStrategy = null;

    // Listeners are removed through the kept views because the fragment holds no reference to the
    // login and withdraw rows.
    viewLayoutGold.setOnClickListener(null);
    viewLayoutGold = null;
    viewLayoutStrategy.setOnClickListener(null);
    viewLayoutStrategy = null;
    viewLayoutLogin.setOnClickListener(null);
    viewLayoutLogin = null;
    viewLayoutWithdraw.setOnClickListener(null);
    viewLayoutWithdraw = null;
  }
}
