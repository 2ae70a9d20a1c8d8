/*
 * Holds the text, the part to colour and a colour resource id, and builds a SpannableStringBuilder
 * from them. fillColor does the work, and getResult calls it only when no result has been built
 * yet.
 */
package com.belvoro.hardwaremall.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of highlightStr inside wholeStr.
 */
public class StringFormatUtil {

    private Context context;
    private String wholeStr;
    private String highlightStr;
    /**
     * This is a colour resource id, resolved through ContextCompat when fillColor runs, not a
     * colour value.
     */
    private int colorId;
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorId) {
        this.context = context;
        this.wholeStr = wholeStr == null ? "" : wholeStr;
        this.highlightStr = highlightStr;
        this.colorId = colorId;
    }

    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        // A null, empty or missing highlight gives -1 and leaves the text plain; for "Price 12"
        // with "12" the span runs from 6 to 8.
        int start = highlightStr == null || highlightStr.isEmpty() ? -1 : wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        if (result == null) {
            fillColor();
        }
        return result;
    }
}
