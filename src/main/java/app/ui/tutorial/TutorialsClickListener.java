/*
 * Handles the tutorial screen's two buttons. Kind 0 records a "skip_tutorial" touch and any other
 * kind records "understood_tutorial". Both then close the activity.
 */
package app.ui.tutorial;

import android.view.View;

import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate;
import com.zensavo.dralalor.tutorial.TutorialsActivity;

public final class TutorialsClickListener implements View.OnClickListener
{
    public final TutorialsActivity activity;
    public final int kind;

    public TutorialsClickListener(TutorialsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The event is sent before finish is called, and the clicked view is never read.
                activity.getAnalyticsDelegate().sendButtonTouchInside("skip_tutorial");
                activity.finish();
                break;
            }
            default: {
                activity.getAnalyticsDelegate().sendButtonTouchInside("understood_tutorial");
                activity.finish();
                break;
            }
        }
    }
}
