/*
 * Wraps the ranking rows as the datas list of a server response.
 */
package com.ixvatia.library.module.earn;

import java.util.List;

public class DayIncomeContentBean {
    private List<DayIncomeBean> datas;

    public List<DayIncomeBean> getDatas() {
        return datas;
    }
}
