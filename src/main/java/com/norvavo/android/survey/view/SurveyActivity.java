/*
 * Hosts the survey form: it loads a survey and its responses, builds one view per question and
 * keeps both alive across recreation. onCreate fills the presenter's survey and result, either
 * from the saved bundle or from the intent extras with empty responses, and hands the layout's
 * SurveyView to the question adapter. Each onResume then attaches the activity and adapter to the
 * presenter and rebuilds the form from scratch. The header comes first, then a separator and a
 * view for each question, then the footer. onPause detaches the presenter again, and
 * onSaveInstanceState writes survey and responses back as JSON strings under the same keys
 * onCreate reads.
 */
package com.norvavo.android.survey.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.QuestionType;
import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class SurveyActivity extends Activity {

    /**
     * Request code constant, fixed at 0 by the static initializer.
     */
    public static final int defaultRequestCode;

    static {
        defaultRequestCode = 0;
    }

    /**
     * Created with its own SurveyValidator; its view is only assigned in onCreate, which must run
     * before onResume reads it.
     */
    public final QuestionAdapter questionAdapter;
    public SurveyPresenter presenter;

    /**
     * Looked up in onCreate; SurveyConfirmDialog makes it visible after a submit.
     */
    public View thankYouView;

    public SurveyActivity() {
        QuestionAdapter adapter = new QuestionAdapter();
        adapter.validator = new SurveyValidator();
        questionAdapter = adapter;
        throw null;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applause_activity_survey);

        Intent intent = getIntent();
        // On recreation both survey and responses come from the bundle written by
        // onSaveInstanceState, so answers given before, say, a rotation are kept.
        if (savedInstanceState != null) {
            presenter.survey = Survey.fromJsonString(savedInstanceState.getString("SURVEY_KEY"));
            presenter.result = SurveyResult.fromJson(savedInstanceState.getString("RESPONSES_KEY"));
        } else {
            // Fresh start: the survey JSON comes from the intent extras, defaulting to an empty
            // string when the key is absent, and responses start as an empty JSONObject.
            presenter.survey = Survey.fromJsonString(intent.getExtras().getString("SURVEY_KEY", ""));
            SurveyResult result = new SurveyResult();
            result.json = new JSONObject();
            presenter.result = result;
        }

        SurveyView surveyView = (SurveyView) findViewById(R.id.applause_survey_container);
        // Storing the container in the adapter is how onResume and SurveyPresenter.answerQuestion
        // later reach the question views.
        questionAdapter.view = surveyView;
        thankYouView = findViewById(R.id.applause_survey_thank_you);
    }

    @Override public final void onResume() {
        super.onResume();
        // These references are non-null only between onResume and onPause, which sets both back to
        // null.
        presenter.activity = this;
        presenter.questionAdapter = questionAdapter;
        Survey survey = presenter.survey;
        SurveyResult result = presenter.result;

        // Rebuild the form: header, then each question after a separator, then footer
        questionAdapter.view.removeAllViews();
        SurveyView surveyView = questionAdapter.view;
        // The form is cleared first because onResume runs after every pause; without that the
        // header and all questions would be appended again each time.
        HeaderView header = (HeaderView) surveyView.questionViewFactory.inflater.inflate(R.layout.applause_survey_header, null);
        header.setSurvey(survey);
        surveyView.addView(header);
        for (Question question : (ArrayList<Question>) survey.questions) {
            SurveyView container = questionAdapter.view;
            QuestionViewFactory factory = container.questionViewFactory;
            QuestionType type = question.type;
            QuestionView questionView;
            switch (type) {
                case SINGLE_SELECTION:
                    questionView = (QuestionView) factory.inflater.inflate(R.layout.applause_view_question_single_selection, null);
                    break;
                case INPUT:
                    questionView = (QuestionView) factory.inflater.inflate(R.layout.applause_view_question_input, null);
                    break;
                case MULTIPLE_SELECTION:
                    questionView = (QuestionView) factory.inflater.inflate(R.layout.applause_view_question_multi_selection, null);
                    break;
                case SLIDER:
                    questionView = (QuestionView) factory.inflater.inflate(R.layout.applause_view_question_slider, null);
                    break;
                // A question type with no layout here gets no view and is skipped below, so it
                // never appears in the form.
                default:
                    questionView = null;
                    break;
            }
            if (questionView != null) {
                // SurveyPresenter.answerQuestion finds the view by this tag, so both must use the
                // same format; question id 7 gives "question_7".
                questionView.setTag("question_" + question.questionId);
                // Binding against the current result lets answers restored from the bundle show up
                // again.
                questionView.bind(question, result);
                // Inflated with the container as parent but not attached, so it gets the
                // container's layout params; each question is preceded by its separator, which
                // also puts one between the header and the first question.
                container.addView(container.questionViewFactory.inflater.inflate(R.layout.applause_view_question_separator, container, false));
                container.addView(questionView);
            }
        }
        SurveyView footerContainer = questionAdapter.view;
        footerContainer.addView((FooterView) footerContainer.questionViewFactory.inflater.inflate(R.layout.applause_survey_footer, null));
    }

    @Override public final void onPause() {
        // Cleared before super.onPause so the presenter stops pointing at a paused activity.
        presenter.activity = null;
        presenter.questionAdapter = null;
        super.onPause();
    }

    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are stored as JSON strings under the keys onCreate reads back.
        outState.putString("SURVEY_KEY", presenter.survey.toJson().toString());
        outState.putString("RESPONSES_KEY", presenter.result.json.toString());
    }

    @Override public final void onBackPressed() {
        throw null;
    }

}
