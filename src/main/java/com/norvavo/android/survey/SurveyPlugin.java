/*
 * Survey plugin built on Plugin.SimplePluginImpl that overrides only the cleanup-task accessor.
 */
package com.norvavo.android.survey;

import com.norvavo.android.Plugin;

public class SurveyPlugin extends Plugin.SimplePluginImpl {

    @Override
    public Runnable getCleanupTask() {
        throw null;
    }
}
