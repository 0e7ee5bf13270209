package com.ixvatia.library.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limits an amount field to digits and one decimal point, with at most pointerLength decimals and
 * no value above maxValue.
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private double maxValue = Integer.MAX_VALUE;
    private int pointerLength = 2;

    public CashierInputFilter(double max){
        this.maxValue = max;
        this.pointerLength = 2;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public CashierInputFilter(double max,int pointer){
        this.maxValue = max;
        this.pointerLength = pointer;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // The text as it reads after the edit.
        String newText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        // An empty source is a deletion, and returning "" lets it through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {
                    return "";
                }
                //验证小数点精度，保证小数点后位数不超过 pointerLength
                int index = newText.indexOf(POINTER);
                // Counts the decimals that the edit leaves. E.g. dest "12.34" with a digit typed
                // after the point gives 3 > 2, so the edit is dropped by returning the span it
                // would replace.
                int len = newText.length() - index - 1;
                if (index >= 0 && len > pointerLength) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // After a lone "0", only "." is accepted. When typing at the end,
                // dest.subSequence(1, dend) is empty.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return dest.subSequence(1, dend);
                }
            }
        }
        double dval = Double.parseDouble(newText);
        if (dval > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return source.subSequence(start, end);
    }

}
