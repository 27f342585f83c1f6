/*
 * Drives a two-step recovery update shown in an expandable list: a download step and an install
 * step, each a group with one child row holding a donut progress. Two shared fields, mUpdateState
 * and mCurrentProgress, decide how every row is drawn. The setters change them and call
 * notifyDataSetChanged so the list rebinds. getGroupView maps the state to title colours and a
 * checkbox drawable for each step, and getRealChildView copies the progress into the child. A
 * trailing extra group is counted but drawn with visibility GONE.
 */
package com.zensavo.dralalor.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.AnimatedExpandableListView;
import com.zensavo.modchartev2.CharteUtils;

public class ExpandableRecoveryAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Group positions also index mTitles, so these must stay 0 and 1 and follow that array's
     * order.
     */
    public final static int GROUP_POSITION_DOWNLOADING = 0;
    public final static int GROUP_POSITION_INSTALLING = 1;

    /**
     * getGroupView reads these as a sequence: from SUCCESS_DOWNLOADING on, the download step looks
     * done. Only INSTALLING and INSTALLATION_DONE move the install step out of its idle look.
     */
    public enum RecoveryUpdateState {
        STARTING,
        DOWNLOADING,
        SUCCESS_DOWNLOADING,
        ERROR_DOWNLOADING,
        INSTALLING,
        INSTALLATION_DONE
    }

    private Context mContext;
    /**
     * One progress value read by the child row of every group; it is reset to 0 whenever the state
     * changes.
     */
    private int mCurrentProgress;
    private RecoveryUpdateState mUpdateState;
    /**
     * String resource ids for the group titles, indexed by group position. The array length fixes
     * how many groups are visible and the index of the hidden trailing group.
     */
    private int[] mTitles = new int[]{
            R.string.recovery_update_download_label_title,
            R.string.recovery_update_install_label_title
    };

    public ExpandableRecoveryAdapter(Context context) {
        mContext = context;
        mCurrentProgress = 0;
        mUpdateState = RecoveryUpdateState.STARTING;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The single child of a group reuses that group's title id, so the id does not depend on
        // childPosition.
        return mTitles[groupPosition];
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Every group reports exactly one child row, including the hidden trailing one.
        return 1;
    }

    public int getGroupCount() {
        // There is one more group than there are titles: with two titles the count is 3, and group
        // 2 is the placeholder that getGroupView hides.
        return mTitles.length + 1;
    }

    public String getGroup(int groupPosition) {
        // Expects a position below mTitles.length, because the trailing placeholder group has no
        // title.
        return mContext.getString(mTitles[groupPosition]);
    }

    public long getGroupId(int groupPosition) {
        // The trailing placeholder has no title id to reuse, so it gets -1 instead.
        if (groupPosition < mTitles.length) {
            return mTitles[groupPosition];
        } else {
            return -1;
        }
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Inflation happens only when the list offers no recycled view. A recycled view keeps
        // whatever colours, image and visibility were set on it earlier.
        if (convertView==null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_recovery_updating_group_list, null);
        }

        // The placeholder group at index mTitles.length is set to GONE so it takes no space. The
        // VISIBLE call below restores a recycled view that an earlier bind hid.
        if (groupPosition == mTitles.length) {
            convertView.setVisibility(View.GONE);

        } else {
            convertView.setVisibility(View.VISIBLE);
            TextView indexTitle = (TextView) convertView.findViewById(R.id.tv_recovery_updating_item_group_index);
            // Numbering is one-based: group 0 shows "1. " and group 1 shows "2. ".
            indexTitle.setText((groupPosition + 1) + ". ");
            TextView groupTitle = (TextView) convertView.findViewById(R.id.tv_recovery_updating_item_group_title);
            groupTitle.setText(getGroup(groupPosition));
            ImageView checkImage = (ImageView) convertView.findViewById(R.id.iv_recovery_updating_item_group_check);

            // Any state past a successful download counts as a finished download, so INSTALLING
            // and INSTALLATION_DONE share the done look with SUCCESS_DOWNLOADING.
            if (groupPosition == GROUP_POSITION_DOWNLOADING) {
                switch (mUpdateState) {
                    case STARTING:
                    case DOWNLOADING:
                        // Started
                        indexTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_accent_color_main));
                        groupTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_accent_color_main));
                        checkImage.setImageResource(R.drawable.checkbox);
                        break;
                    case SUCCESS_DOWNLOADING:
                    case INSTALLING:
                    case INSTALLATION_DONE:
                        // Done
                        checkImage.setImageResource(R.drawable.checkbox_selected);
                        indexTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_accent_color_main));
                        groupTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_content_color_dark));
                        break;
                    case ERROR_DOWNLOADING:
                        // Error
                        indexTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_error_color_main));
                        groupTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_error_color_main));
                        break;
                }

            } else if (groupPosition == GROUP_POSITION_INSTALLING) {
                // The install step keeps the dark, unchecked look through the whole download phase
                // and turns to the accent colour only at INSTALLING.
                switch (mUpdateState) {
                    case STARTING:
                    case DOWNLOADING:
                    case SUCCESS_DOWNLOADING:
                        // Still not started
                        indexTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_content_color_dark));
                        groupTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_content_color_dark));
                        checkImage.setImageResource(R.drawable.checkbox);
                        break;
                    case INSTALLING:
                        // Started
                        indexTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_accent_color_main));
                        groupTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_accent_color_main));
                        checkImage.setImageResource(R.drawable.checkbox);
                        break;
                    case INSTALLATION_DONE:
                        // Done
                        indexTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_content_color_dark));
                        groupTitle.setTextColor(CharteUtils.getColor(mContext, R.attr.gs_content_color_dark));
                        checkImage.setImageResource(R.drawable.checkbox_selected);
                        break;
                }
            }
        }

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView==null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_recovery_updating_child_list, null);
        }

        DonutProgress progress = (DonutProgress) convertView.findViewById(R.id.dp_recovery_updating_item_child_progress);
        // Every child row reads the same mCurrentProgress, so one value drives every donut in the
        // list.
        progress.setProgress(mCurrentProgress);

        return convertView;
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        // notifyDataSetChanged makes the list rebind the visible rows, and that rebind is how the
        // new value reaches the DonutProgress.
        mCurrentProgress = currentProgress;
        notifyDataSetChanged();
    }

    public RecoveryUpdateState getUpdateState() {
        return mUpdateState;
    }

    public void setUpdateState(RecoveryUpdateState updateState) {
        // A new state starts progress over. After setUpdateState(INSTALLING) the donut shows 0
        // until setCurrentProgress is called again, so the state must be set before the progress,
        // not after.
        mUpdateState = updateState;
        mCurrentProgress = 0;
        notifyDataSetChanged();
    }
}
