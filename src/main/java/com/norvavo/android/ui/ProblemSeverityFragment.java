/*
 * Fragment that maps a SeekBar onto the Severity levels of the bug model. stepSize spreads the
 * levels evenly across the bar, so level n sits at progress n times stepSize. onCreateView places
 * the thumb at the model's level, and onProgressChanged previews the nearest level while the thumb
 * moves. onStopTrackingTouch snaps the thumb to that level and stores it in the model.
 * showSeverity swaps the bar's drawables and the label's color and text to match a level.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvavo.android.model.BugModel;
import com.norvavo.android.protocol.model.Severity;
import com.zensavo.aspitefal.R;

public class ProblemSeverityFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public BugModel bugModel;

    /**
     * Progress units per severity level, set in onCreateView before any listener call can use it.
     */
    public float stepSize;
    public TextView severityLabel;
    public SeekBar severitySeekBar;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.applause_problem_severity_fragment, container, false);

        severitySeekBar = (SeekBar) view.findViewById(R.id.applause_problem_severity_seekbar);
        severitySeekBar.setOnSeekBarChangeListener(this);
        severityLabel = (TextView) view.findViewById(R.id.applause_problem_severity_textview);

        // The divisor is the number of gaps between levels. For example, with max 100 and five
        // levels, stepSize = 100 / 4 = 25, so levels 0 to 4 sit at 0, 25, 50, 75 and 100.
        stepSize = (float) severitySeekBar.getMax() / (float) (Severity.values().length - 1);

        Severity severity = bugModel.severity;
        float progress = (float) severity.getValue();
        progress *= stepSize;
        // intValue truncates toward zero; for example, 3 × 33.33 = 99.99 becomes 99.
        severitySeekBar.setProgress(Float.valueOf(progress).intValue());
        severityLabel.setText(severity.getLabelRes());
        showSeverity(severity);

        return view;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Rounds to the nearest level; for example, progress 60 with stepSize 25 gives 2.4, which
        // rounds to 2.
        float progressLevel = (float) progress / (float) stepSize;
        int roundedProgress = Math.round(progressLevel);

        // Only previews the level; the model is not changed until onStopTrackingTouch.
        Severity severity = Severity.fromInt(roundedProgress);

        showSeverity(severity);
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
        float progressLevel = (float) seekBar.getProgress() / (float) stepSize;
        int roundedProgress = Math.round(progressLevel);

        Severity severity = Severity.fromInt(roundedProgress);

        progressLevel = (float) severity.getValue();
        progressLevel *= stepSize;
        // Snapping the bar to the level's exact position fires onProgressChanged again with the
        // snapped value.
        severitySeekBar.setProgress(Float.valueOf(progressLevel).intValue());

        // update the model
        bugModel.severity = severity;
        showSeverity(severity);
    }

    public final void showSeverity(Severity severity) {
        // The old bounds are saved before the swap and copied onto the new drawable so the bar
        // keeps its size and position.
        Rect bounds = severitySeekBar.getProgressDrawable().getBounds();

        Drawable progressDrawable = severity.getProgressDrawable();
        severitySeekBar.setProgressDrawable(progressDrawable);
        severitySeekBar.getProgressDrawable().setBounds(bounds);

        severitySeekBar.setThumb(severity.getThumbDrawable());

        severityLabel.setTextColor(severity.getTextColor());
        severityLabel.setText(severity.getLabelRes());
    }
}
