/*
 * Titles the Wi-Fi search step with the SSID of the network the device is on. The title is
 * refreshed once the view exists and again on each resume, so a network change shows when the user
 * returns.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.utils.WifiUtils;
import com.zensavo.aspitefal.R;

public class RobotConnectionSearchRobotOnWifiFragment extends Fragment {

    public TextView mTitleText;

    public void updateSearchTitle() {
        // A null SSID is shown as an empty string in the title.
        String wifiSsid = WifiUtils.getCurrentSsid(getActivity());
        // The null check lets updateSearchTitle be called before onCreateView has set the title
        // view.
        if (mTitleText != null)
            mTitleText.setText(getString(R.string.multi_device_search_child_label_title, (wifiSsid == null) ? "" : wifiSsid));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_robot_connection_search_robot_on_wifi, null);

        mTitleText = (TextView) view.findViewById(R.id.tv_robot_connection_search_robot_on_wifi_title);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateSearchTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSearchTitle();
    }
}
