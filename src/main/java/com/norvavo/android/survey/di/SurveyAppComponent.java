/*
 * Singleton-scoped dagger component interface declaring no methods, only an empty Initializer.
 */
package com.norvavo.android.survey.di;

import ext.dagger.Component;
import ext.javax.inject.Singleton;

@Component
@Singleton
public interface SurveyAppComponent {
    final class Initializer {
    }
}
