/*
 * Holds the context, survey scheduler and activity controller behind SurveyDialog; of these,
 * SurveyDialog uses only the scheduler, to record declines.
 */
package com.norvavo.android.survey.view;

import android.content.Context;

import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.ui.controller.ActivityController;

public class SurveyDialogPresenter {

    public Context context;
    public SurveyScheduler scheduler;
    public ActivityController activityController;
}
