/*
 * Shows the home Wi-Fi password step. updatePasswordMessage builds a message from a string
 * resource followed by mWifiPassword and puts everything after the resource text in bold. The
 * valid button moves the host RobotConnectionActivity to its next step, and the choose-another
 * label sends it to step 7. mWifiPassword is a public field that this fragment does not set
 * itself, so the message shows whatever it holds when onCreateView runs.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import app.naming.StringMathUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.aspitefal.R;

public class RobotConnectionEnterHomeWifiPasswordFragment extends Fragment implements View.OnClickListener {

    public TextInputEditText mPasswordInput;
    public Button mValidButton;
    public TextView mPasswordMessage;
    public TextView mChooseAnother;
    public String mWifiPassword;

    /**
     * Requires mPasswordMessage to be set; onCreateView calls this right after that lookup.
     */
    public void updatePasswordMessage() {
        String beginString = getString(R.string.wifi_password_child_label_message_android);
        String explanationString = StringMathUtils.INSTANCE.newBuilderWithTwoTexts(beginString, " ").append(mWifiPassword).toString();
        Spannable spannableText = new SpannableStringBuilder(explanationString);

        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        // The span runs from the end of beginString to the end of the built text, so everything
        // added after the resource text is bold; the inclusive flags also make bold any text later
        // inserted at either edge.
        spannableText.setSpan(bss, beginString.length(), explanationString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mPasswordMessage.setText(spannableText);
    }

    @Override
    public void onClick(View v) {

        if (v == mValidButton) {
            ((RobotConnectionActivity) getActivity()).goToNextStep();
            return;
        }

        if (v == mChooseAnother) {
            ((RobotConnectionActivity) getActivity()).showStep(7);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_robot_connection_enter_home_wifi_password, null);

        mPasswordMessage = (TextView) view.findViewById(R.id.tv_robot_connection_enter_home_wifi_password);
        // This must follow the lookup above, since updatePasswordMessage writes to
        // mPasswordMessage.
        updatePasswordMessage();

        mChooseAnother = (TextView) view.findViewById(R.id.tv_robot_connection_choose_another);
        mChooseAnother.setOnClickListener(this);

        mPasswordInput = (TextInputEditText) view.findViewById(R.id.tie_robot_connection_enter_home_wifi_password);

        mValidButton = (Button) view.findViewById(R.id.btn_connection_enter_home_wifi_password_valid);
        mValidButton.setOnClickListener(this);


        return view;
    }


}
