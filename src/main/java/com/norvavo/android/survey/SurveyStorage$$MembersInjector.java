/*
 * Dagger members injector for SurveyStorage; a null instance is rejected with a
 * NullPointerException carrying a message.
 */
package com.norvavo.android.survey;

import ext.dagger.MembersInjector;

public final class SurveyStorage$$MembersInjector implements MembersInjector<SurveyStorage> {
    @Override
    public void injectMembers(SurveyStorage instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        } else {
            throw null;
        }
    }
}
