// Stands in for the weather service (QWeather-style answers): forecast and air quality computed from the place and the date.
package com.ixvatia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Objects;
import java.util.Random;

/**
 * Builds forecast and air-quality replies from a Random seeded by the place, rounded to hundredths
 * of a degree, and by the day, so one place and day always give the same numbers, whereas the
 * weather service it imitates answers with forecasts and readings it gets from real data.
 */
final class Weather {
    private static final int[] PM25 = {0, 35, 75, 115, 150, 250, 350, 500};
    private static final int[] PM10 = {0, 50, 150, 250, 350, 420, 500, 600};
    private static final int[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};

    /** {lon, lat} of "lon,lat"; null when garbled. */
    static double[] place(String location) {
        if (location == null) return null;
        String[] p = location.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Random random(double[] at, LocalDate day) {
        return new Random(Objects.hash(Math.round(at[0] * 100), Math.round(at[1] * 100), day.toEpochDay()));
    }

    /** One entry a day from today: temperatures follow latitude and season, the sky is drawn per place and day. */
    static JsonObject daily(int days, double[] at) {
        JsonArray daily = new JsonArray();
        double lat = Math.abs(at[1]);
        for (int i = 0; i < days; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            Random r = random(at, day);
            double season = -Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0) * Math.signum(at[1]);
            int max = (int) Math.round(34 - 0.45 * lat + 0.4 * lat * season + r.nextGaussian() * 2);
            int min = max - 5 - r.nextInt(7);
            int sky = r.nextInt(100);
            String text = sky < 35 ? "晴" : sky < 65 ? "多云" : sky < 80 ? "阴" : max <= 2 ? (sky < 93 ? "小雪" : "中雪")
                    : sky < 90 ? "小雨" : sky < 95 ? "中雨" : "雷阵雨";
            JsonObject d = new JsonObject();
            d.addProperty("fxDate", day.toString());
            d.addProperty("textDay", text);
            d.addProperty("tempMin", String.valueOf(min));
            d.addProperty("tempMax", String.valueOf(max));
            daily.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("daily", daily);
        return out;
    }

    /** Today's particles for the place; the AQI is the larger of their sub-indexes (HJ 633 breakpoints). */
    static JsonObject airNow(double[] at) {
        Random r = random(at, LocalDate.now());
        int pm25 = (int) (8 + 180 * Math.pow(r.nextDouble(), 2));
        int pm10 = (int) (pm25 * (1.3 + 0.6 * r.nextDouble()));
        int aqi = Math.max(iaqi(pm25, PM25), iaqi(pm10, PM10));
        String[] names = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        JsonObject now = new JsonObject();
        now.addProperty("aqi", String.valueOf(aqi));
        now.addProperty("category", names[aqi <= 200 ? Math.max(0, (aqi - 1) / 50) : aqi <= 300 ? 4 : 5]);
        now.addProperty("pm2p5", String.valueOf(pm25));
        now.addProperty("pm10", String.valueOf(pm10));
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("now", now);
        return out;
    }

    private static int iaqi(int c, int[] bp) {
        for (int i = 1; i < bp.length; i++) {
            if (c <= bp[i]) return (int) Math.ceil(IAQI[i - 1] + (IAQI[i] - IAQI[i - 1]) * (c - bp[i - 1]) / (double) (bp[i] - bp[i - 1]));
        }
        return 500;
    }
}
