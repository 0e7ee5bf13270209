package com.ixvatia.library.module.wallet.withdraw;

import java.util.List;

/**
 * The amounts a user may withdraw; entry 0 is the new-user amount. isNew 0: new user, 1: not.
 */
public class WithdrawLimitBean {
    private int isNew;
    private List<Integer> setDatas;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public List<Integer> getSetDatas() {
        return setDatas;
    }
}
