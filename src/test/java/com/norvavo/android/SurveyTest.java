package com.norvavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.db.SurveyDaoImpl;
import com.norvavo.android.survey.db.SurveyDbHelper;
import com.norvavo.android.survey.model.Option;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.QuestionType;
import com.norvavo.android.survey.model.Survey;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A survey is read from the server's JSON, its answers are checked, and it is stored by state. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    private static final String SURVEY = "{\"survey_key\":\"s1\",\"title\":\"Cleaning\",\"description\":\"d\","
            + "\"prompt_header\":\"h\",\"prompt_body\":\"b\",\"ok_button_title\":\"OK\",\"cancel_button_title\":\"No\","
            + "\"questions\":["
            + "{\"question_id\":1,\"mandatory\":true,\"label\":\"Rooms\",\"type\":\"multiple_selection\","
            + "\"definition\":{\"min_number_of_choices\":1,\"max_number_of_choices\":2,"
            + "\"options\":[{\"label\":\"Kitchen\",\"option_id\":7},{\"label\":\"Hall\",\"option_id\":8},{\"label\":\"Bath\",\"option_id\":9}]}},"
            + "{\"question_id\":2,\"mandatory\":false,\"label\":\"Comment\",\"type\":\"input\","
            + "\"definition\":{\"min_input_length\":3,\"max_input_length\":10}}]}";

    @Test
    public void answersAreCheckedAgainstTheQuestionRules() {
        Survey survey = Survey.fromJsonString(SURVEY);
        assertEquals(2, survey.questions.size());
        Question rooms = survey.questions.get(0);
        Question comment = survey.questions.get(1);
        assertEquals(QuestionType.MULTIPLE_SELECTION, rooms.type);
        assertEquals(9, ((Option) rooms.definition.options.get(2)).optionId);

        SurveyResult result = SurveyResult.fromJson(null);
        assertFalse(SurveyValidator.isValid(rooms, result));   // mandatory, unanswered
        assertTrue(SurveyValidator.isValid(comment, result));  // optional, unanswered
        result.setAnswer(rooms, "7");
        result.setAnswer(rooms, "8");
        assertTrue(SurveyValidator.isValid(rooms, result));
        result.setAnswer(rooms, "9");
        assertFalse(SurveyValidator.isValid(rooms, result));   // three choices, two allowed
        result.setAnswer(comment, "no");
        assertFalse(SurveyValidator.isValid(comment, result)); // shorter than 3
    }

    @Test
    public void unknownQuestionTypeRejectsTheSurvey() {
        Survey survey = Survey.fromJsonString(SURVEY.replace("\"input\"", "\"drawing\""));
        assertEquals("", survey.surveyKey);
        assertTrue(survey.questions.isEmpty());
    }

    @Test
    public void surveyIsStoredAndFoundByState() {
        SurveyDaoImpl dao = new SurveyDaoImpl();
        dao.database = SQLiteDatabase.create(null);
        dao.database.execSQL("CREATE TABLE SURVEYS (key STRING PRIMARY KEY, state INTEGER, survey TEXT, answers TEXT)");
        Survey survey = Survey.fromJsonString(SURVEY);
        SurveyResult result = SurveyResult.fromJson(null);
        result.setAnswer(survey.questions.get(1), "all good");

        dao.save(survey, SurveyState.READY_TO_SEND, result);

        List<Survey> ready = dao.loadSurveys(SurveyState.READY_TO_SEND);
        assertEquals(1, ready.size());
        assertEquals(survey, ready.get(0));
        assertTrue(dao.loadSurveys(SurveyState.DECLINED).isEmpty());
        assertEquals(result.toString(), dao.loadResult(survey).toString());
        dao.updateState(survey, SurveyState.DECLINED);
        assertEquals(1, dao.loadSurveys(SurveyState.DECLINED).size());
    }

    @Test
    public void helperOpensDatabaseWithSurveysTable() {
        SurveyDaoImpl dao = new SurveyDaoImpl();
        dao.database = new SurveyDbHelper() {}.getWritableDatabase();
        Survey survey = Survey.fromJsonString(SURVEY);

        dao.save(survey, SurveyState.READY_TO_SEND, SurveyResult.fromJson(null));

        assertEquals(1, dao.loadSurveys(SurveyState.READY_TO_SEND).size());
    }
}
