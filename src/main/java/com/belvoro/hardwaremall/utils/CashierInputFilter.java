/*
 * Restricts typed text to a decimal no larger than 0.99 with at most two digits after the point,
 * by checking the text each edit would produce. Returning an empty string drops the typed
 * characters, while returning the replaced span of the current text leaves the field as it was.
 */
package com.belvoro.hardwaremall.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 0.99;
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();//即将输入的字
        String destText = dest.toString();//原本输入框中有的字
        // The checks below run on this whole would-be text, not just the typed characters; for
        // example, typing "5" at the end of "0.9" gives "0.95".
        String inputText = destText.substring(0, dstart) + sourceText + destText.substring(dend);//输入后总的字符串
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source)) {  //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                int index = inputText.indexOf(POINTER);
                // Counts the characters after the first point: for "0.955" the index is 1 and the
                // length is 3, which exceeds POINTER_LENGTH, so the edit is refused.
                int length = inputText.length() - 1 - index;
                if (index >= 0 && length > POINTER_LENGTH) {//小数点后面有两位
                    return dest.subSequence(dstart, dend);//保留原先的数字，不录入新的数字。
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source) && TextUtils.isEmpty(destText)) { //没有小数点的情况下，只能输入小数点和数字,小数点不能在最前面
                    return "";
                }
            }
        }
        //验证数值大小，如果超过最大值就不能输入
        if (inputText.indexOf(POINTER) != inputText.lastIndexOf(POINTER) || POINTER.equals(inputText))//多个小数点或只有小数点，不能输入
            return dest.subSequence(dstart, dend);//保留原来
        // "0." parses to 0.0 and is allowed, while typing "1" into an empty field gives 1.0, which
        // is above MAX_VALUE and is refused.
        double n = Double.parseDouble(inputText);//总的字符串转化为double
        if (n > MAX_VALUE)
            return dest.subSequence(dstart, dend);//保留原来
        else
            return sourceText;
    }
}
