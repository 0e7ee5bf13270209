/*
 * Gson target for the air-quality reply: a status code that callers compare with
 * RESPONSECODE_SUCCEED, and one reading whose AQI, category and particulate values stay strings
 * exactly as sent.
 */
package cn.ixvatia.weather.bean;

/**
 * @desc: 实时空气质量
 */
public class AirNowResponse {

    private String code;
    private NowBean now;

    public String getCode() {
        return code;
    }

    public NowBean getNow() {
        return now;
    }

    public static class NowBean {
        private String aqi;
        private String category;
        private String pm2p5;
        private String pm10;

        public String getAqi() {
            return aqi;
        }

        public String getCategory() {
            return category;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public String getPm10() {
            return pm10;
        }
    }
}
