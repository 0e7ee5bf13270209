/*
 * Butter Knife binding for WithdrawActivity: the constructor looks up six views into the
 * activity's fields and sends clicks on tv_tx to onViewClicked, and unbind reverses both. Each
 * lookup throws if its id is missing from the layout.
 */
package com.ixvatia.library.module.wallet.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View viewTvTx;

  /**
   * Uses the window's decor view, so it must run after the activity's content view is set.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvGoldcoin = Utils.findRequiredViewAsType(source, R.id.tv_goldcoin, "field 'tvGoldcoin'", TextView.class);
    target.tvWithdrawHint = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint, "field 'tvWithdrawHint'", TextView.class);
    target.tvWithdrawGoldcoin = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_goldcoin, "field 'tvWithdrawGoldcoin'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvMmm = Utils.findRequiredViewAsType(source, R.id.tv_mmm, "field 'tvMmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'onViewClicked'");
    viewTvTx = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldcoin = null;
    target.tvWithdrawHint = null;
    target.tvWithdrawGoldcoin = null;
    target.recyclerView = null;
    target.tvHint = null;
    target.tvMmm = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewTvTx.setOnClickListener(null);
    viewTvTx = null;
  }
}
