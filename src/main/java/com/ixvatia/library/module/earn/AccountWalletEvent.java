package com.ixvatia.library.module.earn;

/**
 * The wallet changed: allGoldCoin is the new balance, goldCoin the change. A 0 total means the shown
 * total grows by goldCoin.
 */
public class AccountWalletEvent {
    private int allGoldCoin;
    private int goldCoin;
    private int totalGoldCoin;

    public AccountWalletEvent(int allGoldCoin, int goldCoin) {
        this.allGoldCoin = allGoldCoin;
        this.goldCoin = goldCoin;
    }

    public int getAllGoldCoin() {
        return allGoldCoin;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getTotalGoldCoin() {
        return totalGoldCoin;
    }
}
