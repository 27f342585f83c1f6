/*
 * Shows the three steps of the cloud pairing process as a fixed list with one row per
 * IotConnectionPairingState value, and expands only the row for the current state. Each row gets
 * its own view type equal to its position, so onCreateViewHolder builds a register, init-pairing
 * or push-button holder for positions 0, 1 and 2. Bound holders are made non-recyclable and
 * remembered by position, which lets setPairingState collapse every row and expand the matching
 * one directly.
 */
package com.zensavo.dralalor.adapter.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.AbsIotConnectionPairingStepViewHolder;
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.IotConnectionPairingInitPairingStepViewHolder;
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.IotConnectionPairingPushButtonStepViewHolder;
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.IotConnectionPairingRegisterDeviceStepViewHolder;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.aspitefal.R;

import java.util.HashMap;

/**
 * Adapter used to display IotConnectionPairingFragment's list .
 */
public class IotConnectionPairingStepsAdapter extends RecyclerView.Adapter<AbsIotConnectionPairingStepViewHolder> {

    /**
     * Listener interface for the pairing actions.
     */
    public interface OnIotConnectionPairingActionListener {
    }

    /**
     * Stores the reference to each ViewHolder instanciated.
     */
    public HashMap<Integer, AbsIotConnectionPairingStepViewHolder> holders;

    /**
     * Current state of the iot pairing process.
     */
    public IotConnectionPairingState pairingState;

    /**
     * The qr code given to the init pairing step.
     */
    public String qrCode;

    /**
     * Fragment instance.
     */
    public IotConnectionPairingFragment pairingFragment;

    /**
     * Activity of the fragment.
     */
    public FragmentActivity activity;

    /**
     * Iot connection pairing state.
     */
    public enum IotConnectionPairingState {
        /**
         * Declaration order matters. The ordinal of each state equals the row position that
         * setPairingState expands for it (REGISTER_DEVICE 0, INIT_PAIRING 1, BUTTON_PUSH 2), and
         * the number of values is the item count.
         */
        REGISTER_DEVICE, INIT_PAIRING, BUTTON_PUSH
    }

    public IotConnectionPairingStepsAdapter(final FragmentActivity activity, final IotConnectionPairingFragment pairingFragment) {
        this.activity = activity;
        this.pairingFragment = pairingFragment;
        this.holders = new HashMap<>();
    }

    @Override
    public final AbsIotConnectionPairingStepViewHolder onCreateViewHolder(final ViewGroup vh, final int position) {
        final View iv = LayoutInflater.from(vh.getContext()).inflate(R.layout.item_iot_connection_pairing_group_list, vh, false);
        // The parameter is the view type, which getItemViewType makes equal to the position, so
        // each case matches one fixed row. A view type above 2 yields null.
        switch (position) {
            case 0:
                final IotConnectionPairingRegisterDeviceStepViewHolder registerHolder =
                        new IotConnectionPairingRegisterDeviceStepViewHolder(this.activity, iv, this.pairingFragment);
                registerHolder.actionButton = (Button) iv.findViewById(R.id.btn_iot_connection_pairing_register_device);
                return registerHolder;
            case 1:
                final IotConnectionPairingInitPairingStepViewHolder initHolder =
                        new IotConnectionPairingInitPairingStepViewHolder(this.activity, iv, this.pairingFragment);
                initHolder.qrCodeView = (TextView) iv.findViewById(R.id.tv_iot_connection_pairing_init_child_qr_code);
                initHolder.submitButton = (Button) iv.findViewById(R.id.btn_iot_connection_pairing_init_pairing);
                final TextInputEditText passwordEditText =
                        (TextInputEditText) iv.findViewById(R.id.tie_iot_connection_pairing_init_child_password);
                initHolder.inputField = passwordEditText;
                passwordEditText.setOnFocusChangeListener(initHolder);
                initHolder.hintLayout = (TextInputLayout) iv.findViewById(R.id.til_iot_connection_pairing_init_child_password);
                passwordEditText.addTextChangedListener(initHolder);
                // The qr code is copied when the holder is created, so it must be set on the
                // adapter before the row is first built. Assigning a new qrCode later does not
                // reach a holder that already exists.
                initHolder.initialText = this.qrCode;
                return initHolder;
            case 2:
                final IotConnectionPairingPushButtonStepViewHolder pushHolder =
                        new IotConnectionPairingPushButtonStepViewHolder(this.activity, iv, this.pairingFragment);
                // The push step counts down from 60. The progress ring's maximum is set to that
                // same 60 before the first updateProgress call.
                pushHolder.countdown = 60;
                pushHolder.waiting = false;
                pushHolder.progressView = (DonutProgress) iv.findViewById(R.id.dp_iot_connection_pairing_button_push_child);
                pushHolder.progressView.setMax(pushHolder.countdown);
                pushHolder.updateProgress();
                return pushHolder;
            default:
                return null;
        }

    }

    @Override
    public final void onBindViewHolder(final AbsIotConnectionPairingStepViewHolder viewHolder, final int position) {
        // Turning off recycling keeps each holder tied to its row, so the references kept in
        // holders stay valid for setPairingState.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(position, this.pairingState);
        // A holder that is already in the map is skipped when it is bound again. A new holder for
        // a position replaces the old entry under that key.
        if (!this.holders.containsValue(viewHolder)) {
            this.holders.put(position, viewHolder);
        }
    }

    @Override
    public final int getItemCount() {
        return IotConnectionPairingState.values().length;
    }

    @Override
    public final int getItemViewType(final int position) {
        return position;
    }

    /**
     * Set current iot pairing state, and update adapter.
     *
     * @param pairingState The current iot pairing state.
     */
    public final void setPairingState(final IotConnectionPairingState pairingState) {
        this.pairingState = pairingState;
        // All three rows must have been bound before this is called, because a missing holder
        // makes get return null and the collapse call then throws NullPointerException. A null
        // pairingState makes the switch throw as well. Every row is collapsed first, and then only
        // the row whose position equals the state's ordinal is expanded; for example, BUTTON_PUSH
        // collapses rows 1, 2 and 0 and then expands row 2.
        this.holders.get(1).collapse(this.pairingState);
        this.holders.get(2).collapse(this.pairingState);
        this.holders.get(0).collapse(this.pairingState);
        switch (this.pairingState) {
            case INIT_PAIRING:
                this.holders.get(1).expand(this.pairingState);
                break;
            case BUTTON_PUSH:
                this.holders.get(2).expand(this.pairingState);
                break;
            case REGISTER_DEVICE:
                this.holders.get(0).expand(this.pairingState);
                break;
            default:
                break;
        }
    }
}
