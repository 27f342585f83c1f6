/*
 * Lists report severities in ascending order. Each constant ties a numeric value and a lower-case
 * wire string to its label string, seekbar background, thumb drawable and text color resources.
 * fromInt and fromString turn stored or received values back into a constant, falling back to LOW
 * for anything out of range or unrecognized.
 */
package com.norvavo.android.protocol.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zensavo.aspitefal.R;

public enum Severity {
    /**
     * The numeric value must equal the declaration position, since fromInt indexes values()
     * directly; reordering or inserting a constant shifts the mapping.
     */
    LOW(0, "low", R.string.applause_severity_low,
            R.drawable.applause_report_seekbar_low, R.drawable.applause_report_seekbar_thumb_low, R.color.applause_report_severity_low),
    MEDIUM(1, "medium", R.string.applause_severity_medium,
            R.drawable.applause_report_seekbar_medium, R.drawable.applause_report_seekbar_thumb_medium, R.color.applause_report_severity_medium),
    HIGH(2, "high", R.string.applause_severity_high,
            R.drawable.applause_report_seekbar_high, R.drawable.applause_report_seekbar_thumb_high, R.color.applause_report_severity_high),
    CRITICAL(3, "critical", R.string.applause_severity_critical,
            R.drawable.applause_report_seekbar_critical, R.drawable.applause_report_seekbar_thumb_critical, R.color.applause_report_severity_critical);

    private int value;
    private String valueStr;
    private int labelRes;
    private int backgroundDrawable;
    private int thumbDrawable;
    private int textColor;

    Severity(int value, String valueStr, int labelRes, int backgroundDrawable, int thumbDrawable, int textColor) {
        this.value = value;
        this.valueStr = valueStr;
        this.labelRes = labelRes;
        this.backgroundDrawable = backgroundDrawable;
        this.thumbDrawable = thumbDrawable;
        this.textColor = textColor;
    }

    public static Severity fromInt(int value) {
        // fromInt(2) gives HIGH, while -1 or 4 fall back to LOW instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (value < 0 || value >= Severity.values().length) return getDefault();
        return Severity.values()[value];
    }

    public static Severity fromString(String strValue) {
        // TextUtils.isEmpty treats null and a zero-length string alike, and both yield LOW.
        if (TextUtils.isEmpty(strValue)) {
            return getDefault();
        }

        for (Severity s : Severity.values()) {
            // Matching ignores case, so "Critical" matches CRITICAL; unknown text such as
            // "blocker" falls through to LOW.
            if (strValue.equalsIgnoreCase(s.getValueStr())) {
                return s;
            }
        }

        return getDefault();
    }

    /**
     * This is the single fallback shared by fromInt and both empty and unmatched paths of
     * fromString.
     */
    public static Severity getDefault() {
        return LOW;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public Drawable getProgressDrawable() {
        throw null;
    }

    public Drawable getThumbDrawable() {
        throw null;
    }

    public int getTextColor() {
        throw null;
    }
}
