/*
 * Shows a question's title. When the question is not required, it appends a localized optional
 * label in parentheses, colored with the required-text color.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

public class TitleView extends TextView {

    /**
     * Holds the last title passed to setTitleText, without the optional suffix.
     */
    public String text = "";
    public int requiredColor = 0;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The color is resolved once at construction and reused for every title.
        requiredColor = getContext().getResources().getColor(R.color.applause_survey_required_textcolor);
    }

    public final void setTitleText(String questionText, boolean required) {
        text = questionText;
        SpannableString spanStr;
        if (! required) {
            String optional = getContext().getResources().getString(R.string.applause_survey_optional_question_label);
            spanStr = new SpannableString(text + " (" + optional + ")");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(requiredColor);
            // The span runs from the end of the question text to the end of the string, so for
            // "Age" it starts at index 3 and colors the space, parentheses and label while the
            // question text keeps the default color.
            spanStr.setSpan(colorSpan, text.length(), spanStr.length(), 0);
        } else {
            spanStr = new SpannableString(text);
        }
        setText(spanStr);
    }
}
