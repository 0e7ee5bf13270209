package com.ixvatia.library.module.wallet;

import com.ixvatia.library.view.BasePresenter;

/** The wallet screen's presenter; the gold records are loaded by WalletFragment's own. */
public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {
}
