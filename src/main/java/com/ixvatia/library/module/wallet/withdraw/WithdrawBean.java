/*
 * Read-only record with getters only; its amount, status and creation time have no setters.
 */
package com.ixvatia.library.module.wallet.withdraw;

/**
 * A withdrawal record; status 0 pending, 1 paid.
 */
public class WithdrawBean {
    private double money;
    private int status;
    private String createTime;

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
