/*
 * Shows two coin amounts, passed in as text, above a list screen whose presenter is a
 * GoldRecordPresenter. newInstance packs both strings into the fragment's arguments, and
 * onViewCreated reads them back by the same keys, so the fragment has to be built through
 * newInstance.
 */
package com.ixvatia.library.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvatia.library.R;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListFragment;

/**
 * The coins it is given (withdrawable and total, as texts) above the gold records.
 */
public class WalletFragment extends BaseListFragment<BaseListContract.Presenter<?>> {

    /**
     * These keys must match the ones read in onViewCreated; a mismatch leaves the TextView empty,
     * because getString returns null for an unknown key.
     */
    public static WalletFragment newInstance(String withdrawGoldCoin, String totalGoldCoin) {
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putString("withdrawGoldCoin", withdrawGoldCoin);
        args.putString("totalGoldCoin", totalGoldCoin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was made without newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_withdraw_goldcoin)).setText(args.getString("withdrawGoldCoin"));
        ((TextView) view.findViewById(R.id.tv_total_goldcoin)).setText(args.getString("totalGoldCoin"));
    }

    @Override
    public BaseListContract.Presenter<?> createPresenter() {
        return new GoldRecordPresenter();
    }
}
