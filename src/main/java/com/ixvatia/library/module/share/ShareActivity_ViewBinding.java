/*
 * Binds ShareActivity's views to its fields by their layout ids, and sends taps on the next button
 * to the activity's onViewClicked. The constructor sets every field, and unbind sets them back to
 * null and removes the click listener. Unbind must come after binding and may run only once.
 */
package com.ixvatia.library.module.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept so unbind can still reach the button to remove its listener after the target's fields are
   * cleared.
   */
  private View viewTvNext;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches the whole window, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMycodeValue = Utils.findRequiredViewAsType(source, R.id.tv_mycode_value, "field 'tvMycodeValue'", TextView.class);
    target.tvMycodeTip = Utils.findRequiredViewAsType(source, R.id.tv_mycode_tip, "field 'tvMycodeTip'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShare = null;
    target.ivCode = null;
    target.tvNext = null;
    target.tvContent = null;
    target.tvMycodeValue = null;
    target.tvMycodeTip = null;
    target.ivIcon = null;

    // Without this, the button's listener would still hold the activity after unbinding.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
