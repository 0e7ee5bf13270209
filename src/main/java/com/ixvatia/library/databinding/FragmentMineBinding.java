/*
 * Binds the fragment_mine layout under a RelativeLayout root and exposes sixteen of its views: two
 * images, five RelativeLayout sections, two RecyclerViews and seven text views. inflate delegates
 * to bind, which walks the sixteen ids in a set sequence and checks each one before looking up the
 * next. bind throws a NullPointerException with the resource name of the first missing view. It
 * calls the private constructor only when all sixteen are present, so callers can use any field
 * without null checks.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as RelativeLayout so callers get the
   * concrete type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout layoutGold;

  @NonNull
  public final RelativeLayout layoutLogin;

  @NonNull
  public final RelativeLayout layoutMoney;

  @NonNull
  public final RelativeLayout layoutStrategy;

  @NonNull
  public final RelativeLayout layoutWithdraw;

  /**
   * Two RecyclerViews are held, one under recycler_view and one under recycler_view_app. Nothing
   * here sets an adapter or layout manager on either of them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewApp;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalGoldcoin;

  @NonNull
  public final TextView tvWithdrawGoldcoin;

  /**
   * The parameter order must match the argument order in bind, because several parameters share a
   * type. Swapping two RelativeLayout or TextView arguments would still compile but would wire
   * fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHeader, @NonNull RelativeLayout layoutGold,
      @NonNull RelativeLayout layoutLogin, @NonNull RelativeLayout layoutMoney,
      @NonNull RelativeLayout layoutStrategy, @NonNull RelativeLayout layoutWithdraw,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewApp,
      @NonNull TextView tvApp, @NonNull TextView tvDesc, @NonNull TextView tvLogin,
      @NonNull TextView tvMoney, @NonNull TextView tvTip, @NonNull TextView tvTotalGoldcoin,
      @NonNull TextView tvWithdrawGoldcoin) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.layoutGold = layoutGold;
    this.layoutLogin = layoutLogin;
    this.layoutMoney = layoutMoney;
    this.layoutStrategy = layoutStrategy;
    this.layoutWithdraw = layoutWithdraw;
    this.recyclerView = recyclerView;
    this.recyclerViewApp = recyclerViewApp;
    this.tvApp = tvApp;
    this.tvDesc = tvDesc;
    this.tvLogin = tvLogin;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
    this.tvTotalGoldcoin = tvTotalGoldcoin;
    this.tvWithdrawGoldcoin = tvWithdrawGoldcoin;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same root that was given
   * to the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root with LayoutParams
    // suited to that parent. The root is added to the parent afterwards only when asked, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. For example, if tv_tip is absent, the thirteen
    // earlier lookups succeed and the fourteenth breaks with id set to tv_tip. The last two
    // lookups are then never tried.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      RelativeLayout layoutGold = rootView.findViewById(id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_login;
      RelativeLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_money;
      RelativeLayout layoutMoney = rootView.findViewById(id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.layout_strategy;
      RelativeLayout layoutStrategy = rootView.findViewById(id);
      if (layoutStrategy == null) {
        break missingId;
      }

      id = R.id.layout_withdraw;
      RelativeLayout layoutWithdraw = rootView.findViewById(id);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_app;
      RecyclerView recyclerViewApp = rootView.findViewById(id);
      if (recyclerViewApp == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_totalGoldcoin;
      TextView tvTotalGoldcoin = rootView.findViewById(id);
      if (tvTotalGoldcoin == null) {
        break missingId;
      }

      id = R.id.tv_withdrawGoldcoin;
      TextView tvWithdrawGoldcoin = rootView.findViewById(id);
      if (tvWithdrawGoldcoin == null) {
        break missingId;
      }

      // Every view was found, so the root is cast to RelativeLayout; a root of another type throws
      // ClassCastException.
      return new FragmentMineBinding((RelativeLayout) rootView, ivBg, ivHeader, layoutGold,
          layoutLogin, layoutMoney, layoutStrategy, layoutWithdraw, recyclerView, recyclerViewApp,
          tvApp, tvDesc, tvLogin, tvMoney, tvTip, tvTotalGoldcoin, tvWithdrawGoldcoin);
    }
    // The resource name of the view that broke out of the block, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
