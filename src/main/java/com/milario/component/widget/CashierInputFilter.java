/*
 * Input filter for money amounts: it builds the text an edit would produce and vetoes characters
 * other than digits and dots, a dot typed into an empty field, a second dot, a digit after a lone
 * 0, more than two decimals, or a value above Integer.MAX_VALUE. Returning "" drops the inserted
 * text, returning dest.subSequence(dstart, dend) keeps the replaced span, and null accepts the
 * edit.
 */
package com.milario.component.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String string = source.toString();
        String stringDest = dest.toString();
        String result = stringDest.substring(0, dstart) + string + stringDest.substring(dend);
        // Deletions arrive as an empty source, and returning empty text lets them go through.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (stringDest.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }
                //控制一个浮点型数据，在（.）后面只能输入两位数。
                int lenth = result.length() - result.indexOf(POINTER) - 1;
                if (result.contains(POINTER) && lenth > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(source.toString())) && (TextUtils.isEmpty(stringDest))) {
                    return "";
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(stringDest)) {
                    return "";
                }
            }
        }
        double sumText;
        try {
            // A text with two dots, such as 1.2.3, fails here and the edit is undone.
            sumText = Double.parseDouble(result);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;
}
