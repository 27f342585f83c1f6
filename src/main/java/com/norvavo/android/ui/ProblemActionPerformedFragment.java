/*
 * Fragment for entering the steps that led to a problem, edited through a StepsLayout paired with
 * a MagicLabel. onCreateView inflates the layout, fades out the label if it is visible, and hands
 * the label to the steps layout. onResume loads the bug model's tags into the steps layout and
 * marks it active. onPause removes blank entries from the steps layout's model tags and marks the
 * layout inactive before calling super.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.model.BugModel;
import com.norvavo.android.ui.steps.StepsLayout;
import com.norvavo.android.ui.widget.MagicLabel;
import com.zensavo.aspitefal.R;

import java.util.Iterator;

public class ProblemActionPerformedFragment extends Fragment {
    public BugModel bugModel;

    public MagicLabel label;
    public StepsLayout stepsLayout;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.applause_problem_action_performed_fragment, container, false);

        label = (MagicLabel) view.findViewById(R.id.applause_problem_action_performed_label);
        // Only a visible label is switched to INVISIBLE and faded, so the fade-out never runs on a
        // label that is already hidden.
        if (label.getVisibility() == View.VISIBLE) {
            label.setVisibility(View.INVISIBLE);
            label.startAnimation(label.fadeOutAnimation);
        }

        stepsLayout = (StepsLayout) view.findViewById(R.id.applause_steps_container);
        stepsLayout.setLabel(label);
        return view;
    }

    @Override public final void onPause() {
        // drop blank actions
        Iterator iterator = stepsLayout.bugModel.tags.iterator();
        nextAction:
        while (iterator.hasNext()) {
            String action = (String) iterator.next();
            // An entry is kept only if it is non-null and has at least one non-whitespace
            // character. For example, null, "" and "  " are removed, while "a " is kept.
            if (action != null) {
                for (int i = 0; i < action.length(); i++) {
                    if (!Character.isWhitespace(action.charAt(i))) {
                        // A non-whitespace character was found, so the entry is kept and the loop
                        // moves on to the next one.
                        continue nextAction;
                    }
                }
            }
            // Removing through the iterator lets the list shrink while it is walked without a
            // ConcurrentModificationException.
            iterator.remove();
        }
        stepsLayout.active = false;
        super.onPause();
    }

    @Override public final void onResume() {
        super.onResume();
        // The layout receives the model's tags list itself, and the layout is marked active only
        // after the list is set.
        stepsLayout.setActions(bugModel.tags);
        stepsLayout.active = true;
    }
}
