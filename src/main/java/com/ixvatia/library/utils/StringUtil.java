/*
 * Static helpers shared across the app: joining and masking strings, pretty-printing JSON,
 * formatting money from counts of hundredths, adding RecyclerView dividers and layout managers,
 * running view animations, filtering a numeric EditText, and mapping a name's first character to a
 * letter that picks a background drawable. Settings, common data and ad channel values are kept in
 * MmkvUtil under fixed string keys, and Gson converts the stored beans to and from JSON. Every
 * money method formats with DecimalFormat("###.00") and then fixes the leading digit for values
 * between -1 and 1. setFirstLetter chains getSpells, getFirstLetter and convert, in that order, to
 * build a drawable name that starts with "a".
 */
package com.ixvatia.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvatia.library.R;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.mine.MineParamBean;
import com.ixvatia.library.module.setting.SetParamInfo;
import com.ixvatia.library.ui.RecyclerDivider;
import com.ixvatia.library.ui.RecyclerViewItemDecoration;
import com.ixvatia.library.view.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

    /**
     * 拼接字符串
     *
     * @param strs 拼接字符串
     * @return
     */
    public static String joinString(String... strs) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : strs) {
            // Null and empty pieces are skipped rather than appended as "null", so joinString("a",
            // null, "", "b") gives "ab".
            if (!TextUtils.isEmpty(str)) {
                stringBuffer.append(str);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 格式化json有返回值
     *
     * @param json
     */
    public static String jsonToMessage(String json) throws JSONException {
        // Null or empty input returns a fixed message instead of throwing. Text that does start
        // with a bracket but is not valid JSON still throws JSONException from the constructors
        // below.
        if (TextUtils.isEmpty(json)) {
            return "Empty/Null json content";
        }
        if (startsWith(json, '{')) {
            JSONObject jsonObject = new JSONObject(json);
            // toString(4) pretty-prints with four spaces of indentation per nesting level.
            return jsonObject.toString(4);
        } else if (startsWith(json, '[')) {
            JSONArray jsonArray = new JSONArray(json);
            return jsonArray.toString(4);
        } else {
            // Text that startsWith does not match is echoed back behind a notice, without being
            // parsed.
            return "Content is not a json \n" + json;
        }
    }

    /**
     * Scans from the start and returns true at the first occurrence of c, or false at the first
     * character at or below a space. Other characters are passed over, so "{..." gives true for
     * '{' and an empty string gives false.
     */
    private static boolean startsWith(String json, char c) {
        for (int i = 0; i < json.length(); i++) {
            char c1 = json.charAt(i);
            if (c1 == c) {
                return true;
            } else if (c1 <= ' ') {
                return false;
            }
        }
        return false;
    }

    /**
     * 处理电话号码
     *
     * @param phone
     * @return
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Only an 11-character value is masked, keeping the first three and the last four
        // characters: "12345678901" becomes "123****8901". Any other length comes back unchanged.
        if (phone.length() == 11) {
            return joinString(phone.substring(0, 3), "****", phone.substring(phone.length() - 4, phone.length()));
        }
        return phone;
    }

    /**
     * 将不规则数字转化为00.00形式
     * <p>
     * 1.如果转换结果大于等于一或小于等于负一 直接显示; 2.如果结果大于0.00小于1 整数位补零例如 0.00 3.如果结果等于0.00则直接显示0.00
     * 4.大于负一小于0.00 负号加0.00
     *
     * @param money 需要转换的数字
     * @return 格式化
     */
    public static String formatMoney(double money) {
        // The pattern has no required integer digit, so a value under 1 in magnitude loses its
        // leading zero: 0.5 formats as ".50" and -0.5 as "-.50". The branches below put the zero
        // back.
        String moneyStr = new DecimalFormat("###.00").format(money);// 格式化
        if (money >= 1 || money <= -1) {// 1.如果转换结果大于等于一 直接显示；
            return moneyStr;
        } else if (money == 0) {
            return "0.00";
        } else if (money < 0) {// 大于负一小于0.00 负号加0.00
            // For -0.5, the formatted "-.50" is cut from the dot to ".50" and prefixed, which
            // gives "-0.50".
            return joinString("-0", moneyStr.substring(moneyStr.indexOf("."), moneyStr.length()));
        } else if (money > 0) {// 如果结果大于0.00小于1 补零 0.00
            // 0.5 becomes "0" + ".50" = "0.50".
            return joinString("0", moneyStr);
        }
        return moneyStr;
    }

    /**
     * 将不规则数字转化为00.00形式
     * <p>
     * 1.如果转换结果大于等于一或小于等于负一 加符号显示; 2.如果结果大于0.00小于1 整数位补零例如 0.00 3.如果结果等于0.00则直接显示0.00
     * 4.大于负一小于0.00 负号加0.00
     *
     * @param money 需要转换的数字
     * @return 格式化
     */
    public static String formatMoney(double money, String symbol) {
        // Follows the same steps as formatMoney(double), but symbol is prepended only for
        // magnitudes of 1 or more. Zero and values in between come back without it, so 0.5 with
        // "+" gives "0.50" and 3 gives "+3.00".
        String moneyStr = new DecimalFormat("###.00").format(money);// 格式化
        if (money >= 1 || money <= -1) {// 1.如果转换结果大于等于一 加符号显示；
            return symbol + moneyStr;
        } else if (money == 0) {
            return "0.00";
        } else if (money < 0) {// 大于负一小于0.00 负号加0.00
            return joinString("-0", moneyStr.substring(moneyStr.indexOf("."), moneyStr.length()));
        } else if (money > 0) {// 如果结果大于0.00小于1 补零 0.00
            return joinString("0", moneyStr);
        }
        return symbol + moneyStr;
    }

    /**
     * 分转成元，格式0.00
     *
     * @param inPutmoney
     * @return
     */
    public static String formatMoneyByFen(long inPutmoney) {
        // Divides a count of hundredths by 100.00 in floating point, so 1234 becomes 12.34 and is
        // returned as "12.34".
        double dInPutmoney = inPutmoney / 100.00;
        return formatMoney(dInPutmoney);
    }

    public static String formatMoneyByFen_(long inPutmoney) {
        double dInPutmoney = inPutmoney / 100.00;
        // Does the same conversion as formatMoneyByFen, but passes a fixed prefix character that
        // formatMoney adds only when the amount is at least 1 in magnitude.
        return formatMoney(dInPutmoney, "\uFE63");
    }

    public static String formatMoneyByFen__(long inPutmoney) {
        double dInPutmoney = inPutmoney / 100.00;
        // Differs from formatMoneyByFen_ only in the fixed prefix character it passes.
        return formatMoney(dInPutmoney, "\uFE62");
    }

    /**
     * 分转成单位元 格式
     *
     * @param inPutmoney
     * @return
     */
    public static String formatMoneyUnit(double inPutmoney) {
        // Takes hundredths as a double, divides by 100 and then follows the formatMoney branches,
        // but puts a fixed prefix character on every result, zero included. For example, 5 becomes
        // 0.05, formats as ".05" and is returned as the prefix + "0.05".
        double dInPutmoney = inPutmoney / 100.00;
        String moneyStr = new DecimalFormat("###.00").format(dInPutmoney);// 格式化
        if (dInPutmoney >= 1 || dInPutmoney <= -1) {// 1.如果转换结果大于等于一 直接加单位显示；
            return "\u00A5" + moneyStr;
        } else if (dInPutmoney == 0) {
            return "\u00A50.00";
        } else if (dInPutmoney < 0) {// 大于负一小于0.00 负号加0.00
            // Negative example: -50 gives -0.5, which formats as "-.50" and is returned as the
            // prefix + "-0.50".
            return joinString("\u00A5-0", moneyStr.substring(moneyStr.indexOf("."), moneyStr.length()));
        } else if (dInPutmoney > 0) {// 如果结果大于0.00小于1 补零 0.00
            return joinString("\u00A50", moneyStr);
        }
        return "\u00A5" + moneyStr;
    }


    public static void addItemDecorationMarginL(final Context context, RecyclerView recyclerView, int margin) {
        // Adds a 1dp divider in the shared divider colour, inset at the start by margin dp, with
        // firstLineVisible turned off.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.divider_line))
                .paddingStart(ScreenUtil.dip2px(context, margin))
                .thickness(ScreenUtil.dip2px(context, 1.0f))
                .firstLineVisible(false)
                .create());
    }

    /**
     * Like the first overload, but draws a 0.5dp line in the caller's colour resource, which is
     * resolved through ContextCompat.
     */
    public static void addItemDecorationMarginL(final Context context, RecyclerView recyclerView, int margin, int color) {
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, color))
                .paddingStart(ScreenUtil.dip2px(context, margin))
                .thickness(ScreenUtil.dip2px(context, 0.5f))
                .firstLineVisible(false)
                .create());
    }

    /**
     * One flag sets both the first-line and the last-line visibility. The line is 0.5dp thick.
     */
    public static void addItemDecorationMarginL(final Context context, RecyclerView recyclerView, int margin, boolean isFirstVisibility) {
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.divider_line))
                .paddingStart(ScreenUtil.dip2px(context, margin))
                .thickness(ScreenUtil.dip2px(context, 0.5f))
                .firstLineVisible(isFirstVisibility)
                .lastLineVisible(isFirstVisibility)
                .create());
    }


    /**
     * Insets the 0.5dp divider by 14dp on both sides and leaves first-line and last-line
     * visibility at the builder's defaults.
     */
    public static void addItemDecorationMargin(final Context context, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.divider_line))
                .paddingStart(ScreenUtil.dip2px(context, 14.0f))
                .paddingEnd(ScreenUtil.dip2px(context, 14.0f))
                .thickness(ScreenUtil.dip2px(context, 0.5f))
                .create());
    }

    /**
     * List数据拼接，带分隔符。
     *
     * @param list
     * @param splite
     * @return
     */
    public static String listToString(List list, String splite) {
        // A null or empty list returns "" before any separator arithmetic. Elements are appended
        // in their string form, so a null element shows as "null".
        if (list == null || list.size() == 0) {
            return "";
        } else {
            // A separator follows every element, and the last one is then cut off. For
            // example, [a, b] with "," gives "a,b".
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                buffer.append(list.get(i));
                buffer.append(splite);
            }
            return buffer.toString().substring(0, buffer.toString().length() - splite.length());
        }
    }


    /**
     * 将Bitmap转换成字节数组
     *
     * @param bmp         图片源文件
     * @param needRecycle 判断是否回收图片源文件
     * @return 从图片中得出的bytes
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 80 here.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output);
        // The bitmap is recycled only after compress has written every byte into the stream. When
        // needRecycle is true, the caller must not draw or reuse bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream does not affect the bytes already copied into
            // result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isNoEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        // Null, "" and the literal text "null" all count as empty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    public static String getMobileLast(String mobile) {
        // Input shorter than 11 characters returns "". Otherwise the last four characters are
        // returned, so "12345678901" gives "8901".
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return "";
        }

        if (mobile.length() > 3) {
            mobile = mobile.substring(mobile.length() - 4);
        }

        return mobile;
    }


    /**
     * Attaches a listener that trims a numeric EditText as the user types. It allows at most
     * dotSize digits after the dot, or no dot at all when dotSize is 0. It drops the leading zero
     * of a two-character number and keeps whole numbers at or below max.
     */
    public static void textWatcher(EditText editText, final int max, final int dotSize) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String result = charSequence.toString();
                // Each setText below fires this listener again with the shortened text, which then
                // goes through the same checks.
                if (!TextUtils.isEmpty(result)) {
                    int length = result.length();
                    if (result.contains(".")) {
                        if (dotSize == 0) {
                            // With dotSize 0, the final character is dropped, which removes a dot
                            // that was just typed at the end.
                            editText.setText(charSequence.toString().substring(0, length - 1));
                            editText.setSelection(length - 1);
                        } else {
                            if (result.startsWith(".")) {
                                // A leading dot is replaced by "0." and the cursor is placed after
                                // it.
                                editText.setText("0.");
                                editText.setSelection(2);
                            } else {
                                // A single digit past the limit is cut. With dotSize 2, "1.234"
                                // has length 5 and its dot at index 1; 5 - 1 equals 2 + 2, so the
                                // text becomes "1.23".
                                if (!result.endsWith(".") && length - result.lastIndexOf(".") == dotSize + 2) {
                                    editText.setText(charSequence.toString().substring(0, length - 1));
                                    editText.setSelection(length - 1);
                                }
                            }
                        }
                    } else {
                        // "05" becomes "5". Only two-character text is checked here, so longer
                        // text that starts with zero goes on to the max check.
                        if (result.startsWith("0") && length == 2) {
                            editText.setText(charSequence.toString().substring(1, length));
                            editText.setSelection(length - 1);
                        } else if (Integer.parseInt(result) > max) {
                            // With max 100, the text "1001" parses above max, so its last digit is
                            // dropped and "100" remains.
                            editText.setText(charSequence.toString().substring(0, length - 1));
                            editText.setSelection(length - 1);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Returns null, not an empty list, for empty input. Otherwise Gson builds the list from a JSON
     * array, using the TypeToken to keep the element type that a plain List.class would lose.
     */
    public static List<MineParamBean> parseData(String result) {
        List<MineParamBean> mineBeans = null;
        if (!TextUtils.isEmpty(result)) {
            Type listType = new TypeToken<List<MineParamBean>>() {
            }.getType();
            mineBeans = new Gson().fromJson(result, listType);
        }
        return mineBeans;
    }


    public static void addItemDecoration(Context context, RecyclerView recyclerView) {
        // height(1) is passed to RecyclerDivider as given, without the dip2px conversion used by
        // the other divider helpers.
        recyclerView.addItemDecoration(RecyclerDivider.builder()
                .color(context.getResources().getColor(R.color.divider_line))
                .height(1)
                .build());
    }

    /**
     * Reads the id from string resources; the context supplies getResources().
     */
    public static String getWeChatAppid(Context context) {
        return context.getResources().getString(R.string.weixin_appid);
    }

    public static String getAdvImageChannel(Context context) {
        // Each ad channel getter pairs with a setter on the same MmkvUtil key ("adv_image",
        // "adv_banner", "adv_video" or "adv_splash"), and every getter falls back to "" when
        // nothing is stored.
        return MmkvUtil.getString("adv_image", "");
    }

    public static String getAdvBannerChannel(Context context) {
        return MmkvUtil.getString("adv_banner", "");
    }

    public static String getAdvVideoChannel(Context context) {
        return MmkvUtil.getString("adv_video", "");
    }

    public static String getAdvSplashChannel(Context context) {
        return MmkvUtil.getString("adv_splash", "");
    }

    public static void setAdvImageChannel(Context context, String channel) {
        MmkvUtil.putString("adv_image", channel);
    }

    public static void setAdvResult(Context context, boolean result) {
        // Stored under "adv_result" and read back by getAdvResult.
        MmkvUtil.putBoolean("adv_result", result);
    }

    public static boolean getAdvResult(Context context) {
        return MmkvUtil.getBoolean("adv_result");
    }

    public static void setAdvSplashChannel(Context context, String channel) {
        MmkvUtil.putString("adv_splash", channel);
    }

    public static void setAdvVideoChannel(Context context, String channel) {
        MmkvUtil.putString("adv_video", channel);
    }

    public static void setAdvBannerChannel(Context context, String channel) {
        MmkvUtil.putString("adv_banner", channel);
    }

    public static String getWeChatAppsecret(Context context) {
        return context.getResources().getString(R.string.weixin_appsecret);
    }

    public static void setParamInfo(Context context, SetParamInfo setParamInfo) {
        // Stores the whole bean as one JSON string under "setparam", which getSetParamInfo reads
        // back.
        MmkvUtil.putString("setparam", new Gson().toJson(setParamInfo));
    }

    public static SetParamInfo getSetParamInfo(Context context) {
        String string = MmkvUtil.getString("setparam", "");
        // Gson returns null for the "" default when nothing is stored. The check below then
        // substitutes a new SetParamInfo, so callers never receive null.
        SetParamInfo infoBean = new Gson().fromJson(string, SetParamInfo.class);

        if (infoBean == null) {
            infoBean = new SetParamInfo();
        }

        return infoBean;
    }

    public static CommonDataBean getCommonData(Context context) {
        String string = MmkvUtil.getString("commondata", "");
        CommonDataBean commonDataBean = null;
        // Calls Gson only when something is stored under "commondata", and falls back to a new
        // bean so the result is never null.
        if (!TextUtils.isEmpty(string)) {
            commonDataBean = new Gson().fromJson(string, CommonDataBean.class);
        }

        if (commonDataBean == null) {
            commonDataBean = new CommonDataBean();
        }

        return commonDataBean;
    }

    public static boolean setCommonData(Context context, CommonDataBean commonDataBean) {
        if (commonDataBean != null) {
            String json = new Gson().toJson(commonDataBean);
            // Returns MmkvUtil's own success flag. A null bean writes nothing and returns false.
            return MmkvUtil.putString("commondata", json);
        }

        return false;
    }

    public static ScaleAnimation setAnimation(View view) {
        // Pulses the view up to 1.1 times its size.
        return setAnimation(view, 1.1f);
    }

    /**
     * 循环缩放动画
     * 用于提醒用户
     *
     * @param view    动画对象
     * @param trembla 缩放比例
     */
    public static ScaleAnimation setAnimation(View view, float trembla) {
        // Scales both axes from 1 to trembla around the view's centre (pivot 0.5 of its own size).
        // REVERSE with INFINITE repeats makes the view grow and shrink every 500ms until the
        // returned animation is cancelled.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, trembla, 1.0f, trembla, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(scaleAnimation);
        return scaleAnimation;
    }

    /**
     * 循环缩放动画
     * 用于提醒用户
     *
     * @param trembla 缩放比例
     */
    public static ScaleAnimation setAnimation(float trembla) {
        // Builds the same pulsing animation as setAnimation(View, float) but does not start it;
        // the caller attaches it to a view.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, trembla, 1.0f, trembla, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }

    /**
     * Item动画
     *
     * @param view
     * @param scrollViewHeight
     */
    public static void setMoveAnimation(View view, int type, int scrollViewHeight) {
        // With type 1 the view starts scrollViewHeight pixels above its place, with type 2 the
        // same distance below, and with type 0 or any other value it starts in place.
        float y = 0;
        switch (type) {
            case 0:
                y = 0;
                break;
            case 1:
                y = -scrollViewHeight;
                break;
            case 2:
                y = scrollViewHeight;
                break;
        }

        // Passing true makes the children share the set's interpolator. The 1000ms set on the set
        // covers both the fade to 0.9 alpha and the slide back to zero offset.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.9f);
        TranslateAnimation translateAnim = new TranslateAnimation(0, 0, y, 0);
        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(translateAnim);
        animationSet.setDuration(1000);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view becomes visible when the animation begins, so a hidden view can slide
                // in.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 是否需要更新
     *
     * @param context
     * @param blVersion
     * @return
     */
    public static boolean isUpdata(Context context, String blVersion) {
        // Dots are stripped and the remaining digits are read as one integer, so "1.2.3" becomes
        // 123 and is compared with AppUtil.getVersionCode. A null or empty version stays 0.
        int blVerCode = 0;
        if (!TextUtils.isEmpty(blVersion)) {
            String digits = blVersion.replace(".", "");
            blVerCode = Integer.parseInt(digits);
        }

        if (blVerCode > AppUtil.getVersionCode(context)) {
            return true;
        }

        return false;
    }

    public static LinearLayoutManager getLinearLayoutManager(BaseActivity baseActivity) {
        // An anonymous subclass that refuses scrolling in both directions, so a RecyclerView using
        // it does not scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity) {
            @Override
            public boolean canScrollVertically() {   //禁止滑动//垂直方向
                return false;
            }

            @Override
            public boolean canScrollHorizontally() { //水平方向
                return false;
            }
        };

        return linearLayoutManager;
    }


    /**
     * Ascending bounds used by convert. A value v maps to firstLetter[i] when secPosValueList[i]
     * <= v < secPosValueList[i + 1], so the 24 bounds form 23 ranges, one per letter.
     */
    static final int[] secPosValueList = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249,
            5600};
    /**
     * 23 letters, one for each range. i, u and v are absent, so convert never returns them.
     */
    public static char[] firstLetter = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z',};
    /**
     * Subtracted from each encoded byte in convert before the byte pair is combined.
     */
    static final int GB_SP_DIFF = 160;

    /**
     * Returns one character, a letter or '-', for each non-ASCII character of characters that
     * getFirstLetter maps, in input order.
     */
    public static String getSpells(String characters) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < characters.length(); i++) {
            char ch = characters.charAt(i);
            // Only characters at or above 128 are looked up. ASCII characters, and those that GBK
            // can't encode, add nothing to the result.
            if (ch >> 7 != 0) {
                Character letter = getFirstLetter(ch);
                if (letter != null) {
                    buffer.append(String.valueOf(letter.charValue()));
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Encodes the single character as GBK. An encoding failure, or a first byte between 1 and 127,
     * returns null; any other result goes to convert.
     */
    public static Character getFirstLetter(char ch) {
        byte[] gbkBytes = null;
        try {
            gbkBytes = String.valueOf(ch).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        if (gbkBytes[0] < 128 && gbkBytes[0] > 0) {
            return null;
        } else {
            return convert(gbkBytes);
        }
    }

    /**
     * Changes the passed array in place: GB_SP_DIFF is subtracted from each byte, with byte
     * wrap-around, and the first two bytes are then combined as bytes[0] * 100 + bytes[1]. A pair
     * that ends up as 16 and 1 gives 1601, which lies in the first range, so 'a' is returned. A
     * value below 1601, or at or above 5600, matches no range and gives '-'. The array needs at
     * least two bytes.
     */
    static char convert(byte[] bytes) {
        char result = '-';
        int secPosValue = 0;
        int i;
        for (i = 0; i < bytes.length; i++) {
            bytes[i] -= GB_SP_DIFF;
        }
        secPosValue = bytes[0] * 100 + bytes[1];
        // The bound of 23 relies on firstLetter having 23 entries and secPosValueList having 24,
        // so changing either table means changing this loop.
        for (i = 0; i < 23; i++) {
            if (secPosValue >= secPosValueList[i]
                    && secPosValue < secPosValueList[i + 1]) {
                result = firstLetter[i];
                break;
            }
        }
        return result;
    }


    /**
     * 设置首字直接显示图片
     *
     * @param context
     * @param iv
     * @param tv
     * @param nickName
     */
    public static void setFirstLetter(Context context, ImageView iv, TextView tv, String nickName) {
        // Only the name's first character is looked up. The drawable name is therefore "a" plus
        // one letter, "a-", or just "a" when that character is ASCII, and ResourcesUtils turns it
        // into an id.
        if (!TextUtils.isEmpty(nickName)) {
            tv.setText(nickName);
            String spells = StringUtil.getSpells(nickName.substring(0, 1));
            spells = "a" + spells;
            Drawable drawable = context.getDrawable(ResourcesUtils.getDrableId(context, spells));
            tv.setBackground(drawable);
        } else {
            // An empty name loads R.drawable.a into iv instead. The cast requires context to be an
            // Activity.
            GlideUtil.loadImage((Activity) context, R.drawable.a, iv);
        }
    }

    /**
     * 设置首字直接显示图片
     *
     * @param context
     * @param tv
     * @param nickName
     */
    public static void setFirstLetter(Context context, TextView tv, String nickName) {
        // An empty nickname leaves tv untouched.
        if (!TextUtils.isEmpty(nickName)) {
            tv.setText(nickName);
            String spells = StringUtil.getSpells(nickName.substring(0, 1));

            Drawable drawable;
            // Unlike the overload above, this one accepts only a single letter here; "" and "-"
            // fall back to the "aa" drawable.
            if (!TextUtils.isEmpty(spells) && "qwertyuiopasdfghjklzxcvbnm".contains(spells)) {
                spells = "a" + spells;
                drawable = context.getDrawable(ResourcesUtils.getDrableId(context, spells));
            } else {
                drawable = context.getDrawable(ResourcesUtils.getDrableId(context, "aa"));
            }

            tv.setBackground(drawable);
        }
    }

    /**
     * 根据数字返回周*
     *
     * @param value
     */
    public static String getWeek(int value) {
        String week = "";
        // 0 maps to 周一 and so on up to 6 for 周日; any other value returns "".
        switch (value) {
            case 0:
                week = "周一";
                break;
            case 1:
                week = "周二";
                break;
            case 2:
                week = "周三";
                break;
            case 3:
                week = "周四";
                break;
            case 4:
                week = "周五";
                break;
            case 5:
                week = "周六";
                break;
            case 6:
                week = "周日";
                break;
        }

        return week;
    }
}
