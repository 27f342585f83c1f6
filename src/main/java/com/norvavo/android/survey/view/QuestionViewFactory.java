package com.norvavo.android.survey.view;

import android.view.LayoutInflater;

/**
 * Factory for creating question views for a given question.
 */
public class QuestionViewFactory {

    /**
     * Inflater that builds the question views.
     */
    public LayoutInflater inflater;

}
