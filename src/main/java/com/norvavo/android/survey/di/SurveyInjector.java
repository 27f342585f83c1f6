/*
 * Declares an empty class in the di package with no members.
 */
package com.norvavo.android.survey.di;

public class SurveyInjector {
}
