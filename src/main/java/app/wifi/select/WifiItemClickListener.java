package app.wifi.select;

import android.view.View;

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListBasicViewHolder;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListSsidViewHolder;

/**
 * Both branches forward the selected bean; $id only picks which view holder constant is read.
 */
public final class WifiItemClickListener implements View.OnClickListener {
    public final /* synthetic */ SelectWifiListFragment $fragment;
    public final /* synthetic */ int $id;
    public final /* synthetic */ SelectWifiListAdapterBean $wifiBean;

    public WifiItemClickListener(SelectWifiListFragment selectWifiListFragment, SelectWifiListAdapterBean selectWifiListAdapterBean, int i) {
        this.$id = i;
        this.$fragment = selectWifiListFragment;
        this.$wifiBean = selectWifiListAdapterBean;
    }

    @Override
    public final void onClick(View v) {
        SelectWifiListAdapterBean selectWifiListAdapterBean = this.$wifiBean;
        SelectWifiListFragment selectWifiListFragment = this.$fragment;
        switch ($id) {
            case 0: {
                // The value is unused; reading it may trigger loading of the view holder class.
                int layoutResId = SelectWifiListBasicViewHolder.LAYOUT_RES_ID;
                // A null fragment makes the click do nothing rather than throw.
                if (selectWifiListFragment != null) {
                    selectWifiListFragment.onWifiItemSelected(selectWifiListAdapterBean);
                }
                break;
            }
            default: {
                int layoutResId = SelectWifiListSsidViewHolder.LAYOUT_RES_ID;
                if (selectWifiListFragment != null) {
                    selectWifiListFragment.onWifiItemSelected(selectWifiListAdapterBean);
                }
            }
        }
    }
}
