/*
 * Problem report screen built on ReportActivity, supplying its title, layout and theme resources.
 * sendReport requires a description with non-whitespace text, showing a toast and returning
 * otherwise. It then removes null and blank tags from the bug model before going on. onCreate
 * closes the activity right after creation and logs that the injector is not ready.
 */
package com.norvavo.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;
import com.zensavo.aspitefal.R;

import java.util.Iterator;

/**
 * Reporting activity used to capture bug details.
 */
public class ProblemActivity extends ReportActivity {
    public static final int NONE = 0;
    public BugModel bugModel;

    @Override public final int getTitleResId() {
        return R.string.applause_problem_header_title;
    }

    @Override public final void sendReport() {
        // isEmpty covers null and "", and the trim check then rejects whitespace-only text such as
        // "  ". ProblemTitleFragment is the fragment that writes description.
        if (TextUtils.isEmpty(bugModel.description) || bugModel.description.trim().length() == 0) {
            Toast.makeText(this, R.string.applause_problem_toast_no_message, Toast.LENGTH_LONG).show();
            return;
        }

        // drop blank tags
        Iterator iterator = bugModel.tags.iterator();
        nextTag:
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            // This applies the same rule as ProblemActionPerformedFragment.onPause: an entry
            // survives only if it is non-null and has a non-whitespace character.
            if (tag != null) {
                for (int i = 0; i < tag.length(); i++) {
                    if (!Character.isWhitespace(tag.charAt(i))) {
                        continue nextTag;
                    }
                }
            }
            // Null tags fall straight through to this removal, as do tags made only of whitespace.
            iterator.remove();
        }

        throw null;
    }

    @Override public final int getLayoutResId() {
        return R.layout.applause_problem_new;
    }

    @Override public final AbstractAttachmentModel getAttachmentModel() {
        throw null;
    }

    @Override public final int getThemeResId() {
        return R.style.applause_problem_theme;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibLog.logAlways("Dagger injector is not ready");
        finish();
    }
}
