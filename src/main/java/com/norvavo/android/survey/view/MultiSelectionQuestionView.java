/*
 * Binds a multiple-choice question. It sets the title, then picks a format hint from the choice
 * bounds and the number of options. Next it inflates one checkbox for each option, pre-checks
 * options already in the result, and adds each box to the container. Each checkbox gets its own
 * listener that reports changes to the presenter.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Option;
import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MultiSelectionQuestionView extends QuestionView {

    public SurveyPresenter presenter;

    public TitleView title;
    public ViewGroup container;

    public MultiSelectionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            throw null;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        title = (TitleView) findViewById(R.id.applause_survey_multi_selection_title);
        container = (ViewGroup) findViewById(R.id.applause_survey_multi_selection_container);
    }

    /**
     * Inflated with the container as parent for layout parameters but not attached, so bind adds
     * each box itself.
     */
    private MultiSelectionCheckboxView getOptionView() {
        return (MultiSelectionCheckboxView) inflater.inflate(
                R.layout.applause_view_question_multi_selection_checkbox, container, false);
    }

    @Override
    public final void bind(Question question, SurveyResult result) {
        title.setTitleText(question.label, question.mandatory);

        // Randomize only if required.
        Definition definition = question.definition;
        List<Option> options = definition.options;
        // The list is copied before shuffling, so the definition's own option order is left
        // unchanged. Without mixedOrder the options appear in definition order.
        if (definition.mixedOrder) {
            options = new ArrayList<>(options);
            Collections.shuffle(options);
        }

        long min = definition.minNumberOfChoices;
        long max = definition.maxNumberOfChoices;
        long optionCount = options.size();

        final String formatLabel;
        // The first matching case wins, each checked against the option count; with 5 options:
        // 3..3 is exact, 1..5 is the unformatted full range, 1..3 is up to 3, 2..5 is at least 2,
        // 2..3 is either 2 or 3, and 2..4 falls to between.
        if (max == min) {
            String requirement = getContext().getString(
                    R.string.applause_survey_multiple_selection_requirement_exact);
            formatLabel = String.format(Locale.getDefault(), requirement, max);
        } else if (min == 1 && max == optionCount){
            formatLabel = getContext().getString(
                    R.string.applause_survey_multiple_selection_requirement_full_range);
        } else if (min == 1) {
            String requirement = getContext().getString(
                    R.string.applause_survey_multiple_selection_requirement_up_to);
            formatLabel = String.format(Locale.getDefault(), requirement, max);
        } else if (max == optionCount) {
            String requirement = getContext().getString(
                    R.string.applause_survey_multiple_selection_requirement_at_least);
            formatLabel = String.format(Locale.getDefault(), requirement, min);
        } else if (max - min == 1) {
            String requirement = getContext().getString(
                    R.string.applause_survey_multiple_selection_requirement_either);
            formatLabel = String.format(Locale.getDefault(), requirement, min, max);
        } else {
            String requirement = getContext().getString(
                    R.string.applause_survey_multiple_selection_requirement_between);
            formatLabel = String.format(Locale.getDefault(), requirement, min, max);
        }

        // toUpperCase with no argument uses the default locale.
        this.formatLabel.setText(formatLabel.toUpperCase());

        for (final Option option : options) {
            MultiSelectionCheckboxView optionView = getOptionView();
            optionView.setText(option.label);

            // Pre-checked before its listener is attached, so restoring a saved choice does not
            // report it to the presenter again.
            if (result.hasOption(question, option.optionId)) {
                optionView.setChecked(true);
            }

            optionView.setOnCheckedChangeListener(new MultiSelectionQuestionView$1(this, question, option));

            // Boxes are appended in the same order used above, which may be shuffled.
            container.addView(optionView);
        }
    }
}
