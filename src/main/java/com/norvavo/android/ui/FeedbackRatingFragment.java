/*
 * Fragment showing a rating bar bound to the feedback model's rating. onCreateView inflates the
 * layout, registers this fragment as the bar's change listener and shows the stored rating. Every
 * change the bar reports is written straight back to feedbackModel.rating. feedbackModel must be
 * set before onCreateView runs.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.IntegerResource;
import com.norvavo.android.ui.widget.ApplauseRatingBar;
import com.zensavo.aspitefal.R;

public class FeedbackRatingFragment extends Fragment implements ApplauseRatingBar.OnRatingChangeListener {
    public final IntegerResource integerResource = new IntegerResource();
    public FeedbackModel feedbackModel;
    public ApplauseRatingBar ratingBar;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.applause_feedback_rating_fragment, container, false);

        ratingBar = (ApplauseRatingBar) view.findViewById(R.id.applause_rating_bar);
        ratingBar.setOnRatingBarChangeListener(this);

        int rating = feedbackModel.rating;

        // Only positive ratings are shown as stored. Zero or below, for example NO_SELECTION (0)
        // or -1, sets the bar to 0.
        if (rating > 0) {
            ratingBar.setRating(rating);
        } else {
            ratingBar.setRating(0);
        }

        return view;
    }

    @Override public final void onRatingChanged(int newRating) {
        // Overwrites the model on every reported change with no range check, so the model always
        // holds the bar's latest value.
        feedbackModel.rating = newRating;
    }
}
