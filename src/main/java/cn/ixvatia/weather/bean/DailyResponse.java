/*
 * Gson target for the daily forecast reply: a status code plus a list of day entries, each with
 * the forecast date, daytime weather text and minimum and maximum temperature as raw strings.
 */
package cn.ixvatia.weather.bean;

import java.util.List;

/**
 * @desc: 逐天天气预报
 */
public class DailyResponse {

    private String code;
    /**
     * Handed straight to the forecast list adapter in MoreFragment once the code check passes.
     */
    private List<DailyBean> daily;

    public String getCode() {
        return code;
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    public static class DailyBean {
        private String fxDate;
        private String textDay;
        private String tempMin;
        private String tempMax;

        public String getFxDate() {
            return fxDate;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getTempMax() {
            return tempMax;
        }
    }
}
