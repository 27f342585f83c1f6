/*
 * Step holder for entering the pairing code, working with a text field, a submit button and a view
 * that launches the QR code scanner. The submit button is enabled only while the field holds more
 * than seven characters, and pressing it hands the field text to the fragment's performStep as the
 * INIT_PAIRING step. While the field has focus, its hint also names the input rules. The header is
 * highlighted while INIT_PAIRING is current and shown checked once BUTTON_PUSH is reached.
 */
package com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zensavo.dralalor.activities.utils.QrCodeScannerActivity;
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.aspitefal.R;
import com.zensavo.modchartev2.CharteUtils;

public class IotConnectionPairingInitPairingStepViewHolder
                extends AbsIotConnectionPairingStepViewHolder
                implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener{

    public TextView qrCodeView;
    public TextInputLayout hintLayout;
    public TextInputEditText inputField;
    public Button submitButton;

    /**
     * When non-null, bind copies this text into the input field, so it is written back each time
     * the row is bound.
     */
    public String initialText;

    public IotConnectionPairingInitPairingStepViewHolder(FragmentActivity activity, View itemView, IotConnectionPairingFragment fragment) {
        super(activity, itemView, fragment);
    }

    @Override
    public final void bind(int index, IotConnectionPairingStepsAdapter.IotConnectionPairingState state) {
        super.bind(index, state);

        if(initialText != null)
            inputField.setText(initialText);

        // setOnClickListener holds a single listener, so rebinding replaces it rather than adding
        // more; both views share this holder's onClick.
        qrCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_iot_connection_pairing_init_child;
    }

    @Override
    public final void refreshState(){
        // States follow the list order: REGISTER_DEVICE is the earlier step, so this row stays
        // plain and unchecked; INIT_PAIRING is this step, so it gets the accent color; BUTTON_PUSH
        // comes later, so it is shown checked.
        if(currentState != null){
            switch (currentState){
                case BUTTON_PUSH:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    checkView.setImageResource(R.drawable.checkbox_selected);
                    break;
                case INIT_PAIRING:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_accent_color_main));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_accent_color_main));
                    checkView.setImageResource(R.drawable.checkbox);
                    break;
                case REGISTER_DEVICE:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    checkView.setImageResource(R.drawable.checkbox);
                    break;
            }
        }
    }

    private void submitRequest(){
        // The field is read at click time, so the step receives whatever text it holds then.
        fragment.performStep(IotConnectionPairingStepsAdapter.IotConnectionPairingState.INIT_PAIRING, inputField.getText().toString());
    }

    @Override
    public final void onClick(View v) {
        if(v == qrCodeView){
            //start Qr code scanner
            fragment.startActivityForResult(new Intent(fragment.getActivity(), QrCodeScannerActivity.class), 1000);
        } else if(v == submitButton){
            //submit request
            submitRequest();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Seven characters give 7 > 7, false, so the button stays disabled; eight characters
        // enable it.
        submitButton.setEnabled(s.length() > 7);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            // Focused, the hint is the placeholder followed by the rules label in parentheses;
            // unfocused, it is the placeholder only.
            hintLayout.setHint(activity.getString(R.string.iot_connection_pairing_init_child_textfield_placeholder) + " (" +
                    activity.getString(R.string.iot_connection_pairing_init_child_rules_title_label) + ")");
        } else {
            hintLayout.setHint(activity.getString(R.string.iot_connection_pairing_init_child_textfield_placeholder));
        }
    }
}
