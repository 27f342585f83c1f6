/*
 * Fragment with a labelled text field for the actual result of a problem report. onCreateView
 * binds the MagicLabel and EditText, adds a LoginDialogLabelWatcher for the label and this
 * fragment as text watchers, loads the initial text from the bug model, and sets focus handling.
 * afterTextChanged writes each edit back to the model, and focus changes switch the label between
 * its focused and unfocused colors.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvavo.android.dialog.LoginDialogLabelWatcher;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.ui.widget.MagicLabel;
import com.zensavo.aspitefal.R;

public class ProblemActualResultFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener {
    public BugModel bugModel;

    public MagicLabel actualResultLabel;
    public EditText actualResultEdit;

    /**
     * Label colors for the two focus states, chosen in onFocusChange.
     */
    public int unfocusedColor;
    public int focusedColor;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.applause_problem_actual_result_fragment, container, false);

        actualResultLabel = (MagicLabel) view.findViewById(R.id.applause_problem_actual_result_label);

        actualResultEdit = (EditText) view.findViewById(R.id.applause_problem_actual_result_edittext);
        actualResultEdit.addTextChangedListener(new LoginDialogLabelWatcher(actualResultLabel));
        actualResultEdit.addTextChangedListener(this);
        // Both watchers are added before setText, so loading the initial text runs them too and
        // writes the same value back to the model.
        actualResultEdit.setText(bugModel.expectedResult);
        actualResultEdit.setOnFocusChangeListener(this);

        return view;
    }

    /**
     * Intentionally empty; only afterTextChanged updates the model.
     */
    @Override public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public final void afterTextChanged(Editable editable) {
        // Stores the whole current text after every change, so the model never lags behind the
        // field.
        bugModel.expectedResult = editable.toString();
    }

    @Override public final void onFocusChange(View view, boolean hasFocus) {
        actualResultLabel.setTextColor(hasFocus ? focusedColor : unfocusedColor);
    }
}
