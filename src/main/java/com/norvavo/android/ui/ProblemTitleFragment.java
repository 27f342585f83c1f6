/*
 * Fragment with a labelled text field for the problem's title, kept in the bug model's
 * description. onCreateView binds the MagicLabel and EditText, adds a LoginDialogLabelWatcher for
 * the label and this fragment as text watchers, loads the description, and sets focus handling.
 * afterTextChanged writes each edit to description, which ProblemActivity.sendReport requires to
 * be non-blank. Focus changes switch the label between its focused and unfocused colors.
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
import com.norvavo.android.navigation.ColorResource;
import com.norvavo.android.ui.widget.MagicLabel;
import com.zensavo.aspitefal.R;

public class ProblemTitleFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener {
    public BugModel bugModel;

    public final ColorResource colorResource = new ColorResource();
    public MagicLabel titleLabel;
    public EditText titleEditText;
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
        final View view = inflater.inflate(R.layout.applause_problem_title_fragment, container, false);

        titleLabel = (MagicLabel) view.findViewById(R.id.applause_problem_title_label);

        titleEditText = (EditText) view.findViewById(R.id.applause_problem_title_edittext);
        titleEditText.addTextChangedListener(new LoginDialogLabelWatcher(titleLabel));
        titleEditText.addTextChangedListener(this);
        // Both watchers are added before setText, so loading the description runs them too and
        // writes the same value back to the model.
        titleEditText.setText(bugModel.description);
        titleEditText.setOnFocusChangeListener(this);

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
        // Stores the whole current text after every change, so description always matches the
        // field when the report is sent.
        bugModel.description = editable.toString();
    }

    @Override public final void onFocusChange(View view, boolean hasFocus) {
        titleLabel.setTextColor(hasFocus ? focusedColor : unfocusedColor);
    }
}
