/*
 * Binds a single-choice question. It sets the title and a fixed format hint. It then adds one
 * radio button for each option, in definition order or shuffled, and pre-checks the saved choice.
 * A single group listener reports the selected option to the presenter.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Option;
import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleSelectionQuestionView extends QuestionView {

    public SurveyPresenter presenter;

    public TitleView title;
    public RadioGroup container;

    public SingleSelectionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            throw null;
        }

        title = (TitleView) findViewById(R.id.applause_survey_single_choice_title);
        container = (RadioGroup) findViewById(R.id.applause_survey_single_choice_container);
    }

    /**
     * Inflated with the group as parent for layout parameters but not attached; bind adds the
     * button itself.
     */
    private SingleSelectionRadioButtonView getOptionView() {
        return (SingleSelectionRadioButtonView) inflater.inflate(R.layout.applause_view_question_single_selection_radiobutton, container, false);
    }

    @Override
    public final void bind(final Question question, SurveyResult result) {
        title.setTitleText(question.label, question.mandatory);
        this.formatLabel.setText(R.string.applause_survey_single_selection_requirement);

        // Randomize only if required.
        Definition definition = question.definition;
        List<Option> options = definition.options;
        // The list is copied before shuffling, so the definition's own option order is left
        // unchanged.
        if (definition.mixedOrder) {
            options = new ArrayList<>(options);
            Collections.shuffle(options);
        }

        for (Option option : options) {
            SingleSelectionRadioButtonView child = getOptionView();
            // The option id also serves as the view id, which is how the group listener knows
            // which option was picked; option 9 arrives as checkedId 9.
            child.setId(option.optionId);
            child.setText(option.label);
            if (result.hasOption(question, option.optionId)) {
                child.setChecked(true);
            }
            container.addView(child);
        }

        // Attached only after every button is added and pre-checked, so restoring a saved answer
        // does not send it again.
        container.setOnCheckedChangeListener(new SingleSelectionQuestionView$1(this, question));
    }

}
