/*
 * Base view holder for one step row in the pairing steps list: a header with a number, a title and
 * a check icon, plus an expandable body whose content each subclass supplies through getLayoutRes.
 * The adapter calls bind with the row position and state, and calls expand or collapse to open or
 * close the body. Each of these stores the state in currentState and then calls refreshState,
 * where the subclass recolors the header for that state. Because getLayoutRes runs inside this
 * constructor, before any subclass field is set, it must return a constant.
 */
package com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.aspitefal.R;

public abstract class AbsIotConnectionPairingStepViewHolder extends RecyclerView.ViewHolder {

    public final FragmentActivity activity;
    public final IotConnectionPairingFragment fragment;

    public final TextView indexView;
    public final TextView titleView;
    public final ImageView checkView;
    public final ExpandableLinearLayout expandableLayout;

    /**
     * Latest state given to bind, expand or collapse; it is null until one of them runs, and each
     * subclass refreshState does nothing while it is null.
     */
    public IotConnectionPairingStepsAdapter.IotConnectionPairingState currentState;

    public abstract int getLayoutRes();

    public abstract void refreshState();

    public final int[] titleResIds;

    public AbsIotConnectionPairingStepViewHolder(FragmentActivity activity, View itemView, IotConnectionPairingFragment fragment) {
        super(itemView);

        // Title per step position: 0 register device, 1 init pairing, 2 button push; bind indexes
        // this array directly, so a position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        this.titleResIds = new int[] {
                R.string.iot_connection_pairing_register_device_label_title,
                R.string.iot_connection_pairing_init_pairing_label_title,
                R.string.iot_connection_pairing_button_push_label_title
        };

        this.activity = activity;
        this.fragment = fragment;

        indexView = itemView.findViewById(R.id.tv_iot_connection_pairing_item_group_index);
        titleView = itemView.findViewById(R.id.tv_iot_connection_pairing_item_group_title);
        checkView = itemView.findViewById(R.id.iv_iot_connection_pairing_item_group_check);
        expandableLayout =  itemView.findViewById(R.id.ell_iot_connection_pairing_item_group);

        // The step body is inflated without a parent and appended as a child of the expandable
        // layout.
        View view = LayoutInflater.from(activity).inflate(getLayoutRes(), null);
        expandableLayout.addView(view);

        expandableLayout.setInRecyclerView(true);
        expandableLayout.setInterpolator(Utils.createInterpolator(Utils.DECELERATE_INTERPOLATOR));
        // Every row starts closed; only expand opens it.
        expandableLayout.setExpanded(false);
    }

    public void bind(int index, IotConnectionPairingStepsAdapter.IotConnectionPairingState state){
        // The zero-based position is shown one-based: index 0 gives "1. ".
        indexView.setText((index + 1) + ". ");
        titleView.setText(activity.getString(titleResIds[index]));
        currentState = state;
        refreshState();
    }

    public final void collapse(IotConnectionPairingStepsAdapter.IotConnectionPairingState state){
        // animate to the closed position when expanded and not already animating
        if(expandableLayout.isExpanded()){
            expandableLayout.collapse();
        }
        currentState = state;
        refreshState();
    }

    public final void expand(IotConnectionPairingStepsAdapter.IotConnectionPairingState state){
        // animate to the full layout size when collapsed and not already animating
        if(!expandableLayout.isExpanded()){
            expandableLayout.expand();
        }
        currentState = state;
        refreshState();
    }

}
