package com.norvavo.android.survey;

import com.norvavo.android.survey.model.Survey;

public class SurveyScheduler {

    public final Object lock = new Object();

    public SurveyStorage storage;
    public Survey currentSurvey = null;

    public SurveyScheduler() {
        throw null;
    }

    public class SurveyWorker implements Runnable {

        @Override
        public void run() {
            throw null;
        }
    }

    /**
     * Sets the given {@link Survey} to the {@link SurveyState#DECLINED} state and clears the current survey.
     *
     * @param survey the Survey to decline.
     */
    public void decline(final Survey survey) {
        // Both writes happen under lock, so other code holding lock never sees the survey declined
        // while it is still current.
        synchronized (lock) {
            storage.dao.updateState(survey, SurveyState.DECLINED);
            currentSurvey = null;
        }
    }
}
