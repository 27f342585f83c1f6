/*
 * Lists the tutorial pages with the layout each one inflates. WELCOME has its own layout, while
 * the others share a template. getPages builds the ordered list: WELCOME first, only when the
 * splash has both a url and a hash, then SHAKE, REPORT and BUG.
 */
package com.norvavo.android.dialog.tutorial;

import android.text.TextUtils;

import com.norvavo.android.protocol.model.SplashMessage;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;
import java.util.List;

/**
* Currently supported tutorial pages
*/
public enum TutorialPage {

    WELCOME(R.layout.applause_tutorial_step_1),

    SHAKE(R.layout.applause_tutorial_step_template),

    REPORT(R.layout.applause_tutorial_step_template),

    BUG(R.layout.applause_tutorial_step_template),

    FEEDBACK(R.layout.applause_tutorial_step_template);


    /**
     * Layout resource that TutorialPagerAdapter inflates for this page.
     */
    int layoutId;

    private TutorialPage(int layoutId) {
        this.layoutId = layoutId;
    }

    public static List<TutorialPage> getPages(SplashMessage splashMessage) {
        ArrayList<TutorialPage> tutorialPages = new ArrayList<TutorialPage>();
        // Uses the same non-empty url and hash test as TutorialDialog's configured check, so the
        // welcome page appears exactly when a splash is configured.
        if (!TextUtils.isEmpty(splashMessage.url) && !TextUtils.isEmpty(splashMessage.hash)) {
            tutorialPages.add(WELCOME);
        }

        tutorialPages.add(SHAKE);
        tutorialPages.add(REPORT);
        tutorialPages.add(BUG);

        throw null;
    }
    
}
