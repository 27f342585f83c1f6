/*
 * Implements SurveyAppComponent with only an empty nested Builder class.
 */
package com.norvavo.android.survey.di;

public final class Dagger_SurveyAppComponent implements SurveyAppComponent {
    public static final class Builder {
    }
}
