package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.ComposableSwitchWrapper;
import com.zensavo.dralalor.widget.MopHumidificationSelectionView;
import com.zensavo.dralalor.widget.VacuumPowerSelectionView;
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelector;
import com.zensavo.dralalor.widget.tagcloud.TagCloudView;

/**
 * Binding for layout/fragment_permanent_map_room_edition: the room edition's map, name, type,
 * work mode, deep mode, power, permissions and mop humidification sections and its save button.
 */
public final class FragmentPermanentMapRoomEditionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final NestedScrollView nsvRoomEdition;
    @NonNull public final FrameLayout flRoomEditionMapContainer;
    @NonNull public final TextView tvRoomEditionRoomName;
    @NonNull public final EditText etEditionRoomName;
    @NonNull public final TagCloudView tcvRoomEditionZoneNameSuggestions;
    @NonNull public final LinearLayout llRoomEditionRoomType;
    @NonNull public final RoomTypeSelector rtsRoomEditionRoomType;
    @NonNull public final LinearLayout llRoomEditionRoomWorkMode;
    @NonNull public final ComposeView composeViewRoomEditionRoomWorkMode;
    @NonNull public final LinearLayout llRoomEditionRoomCleaningMode;
    @NonNull public final ComposableSwitchWrapper switchRoomEditionCleaningMode;
    @NonNull public final TextView tvRoomEditionCleaningModeMessageSecondary;
    @NonNull public final VacuumPowerSelectionView vpsvRoomEditionRoomVacuumPower;
    @NonNull public final LinearLayout llRoomEditionRoomPermissions;
    @NonNull public final RelativeLayout rlRoomEditionRoomAccess;
    @NonNull public final ComposableSwitchWrapper switchRoomEditionRoomAccess;
    @NonNull public final RelativeLayout rlRoomEditionMopAccess;
    @NonNull public final ComposableSwitchWrapper switchRoomEditionMopAccess;
    @NonNull public final LinearLayout llRoomEditionRoomMopHumidification;
    @NonNull public final MopHumidificationSelectionView viewRoomEditionRoomMopHumidification;
    @NonNull public final Button btnRoomEditionValidate;

    private FragmentPermanentMapRoomEditionBinding(@NonNull View root) {
        this.rootLayout = (ConstraintLayout) root;
        this.nsvRoomEdition = root.findViewById(R.id.nsv_room_edition);
        this.flRoomEditionMapContainer = root.findViewById(R.id.fl_room_edition_map_container);
        this.tvRoomEditionRoomName = root.findViewById(R.id.tv_room_edition_room_name);
        this.etEditionRoomName = root.findViewById(R.id.et_edition_room_name);
        this.tcvRoomEditionZoneNameSuggestions = root.findViewById(R.id.tcv_room_edition_zone_name_suggestions);
        this.llRoomEditionRoomType = root.findViewById(R.id.ll_room_edition_room_type);
        this.rtsRoomEditionRoomType = root.findViewById(R.id.rts_room_edition_room_type);
        this.llRoomEditionRoomWorkMode = root.findViewById(R.id.ll_room_edition_room_work_mode);
        this.composeViewRoomEditionRoomWorkMode = root.findViewById(R.id.compose_view_room_edition_room_work_mode);
        this.llRoomEditionRoomCleaningMode = root.findViewById(R.id.ll_room_edition_room_cleaning_mode);
        this.switchRoomEditionCleaningMode = root.findViewById(R.id.switch_room_edition_cleaning_mode);
        this.tvRoomEditionCleaningModeMessageSecondary = root.findViewById(R.id.tv_room_edition_cleaning_mode_message_secondary);
        this.vpsvRoomEditionRoomVacuumPower = root.findViewById(R.id.vpsv_room_edition_room_vacuum_power);
        this.llRoomEditionRoomPermissions = root.findViewById(R.id.ll_room_edition_room_permissions);
        this.rlRoomEditionRoomAccess = root.findViewById(R.id.rl_room_edition_room_access);
        this.switchRoomEditionRoomAccess = root.findViewById(R.id.switch_room_edition_room_access);
        this.rlRoomEditionMopAccess = root.findViewById(R.id.rl_room_edition_mop_access);
        this.switchRoomEditionMopAccess = root.findViewById(R.id.switch_room_edition_mop_access);
        this.llRoomEditionRoomMopHumidification = root.findViewById(R.id.ll_room_edition_room_mop_humidification);
        this.viewRoomEditionRoomMopHumidification = root.findViewById(R.id.view_room_edition_room_mop_humidification);
        this.btnRoomEditionValidate = root.findViewById(R.id.btn_room_edition_validate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPermanentMapRoomEditionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permanent_map_room_edition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPermanentMapRoomEditionBinding(root);
    }
}
