/*
 * Forwards a click on a Wi-Fi list row to SelectWifiListFragment.handleElementClick with the bean
 * captured when the listener was built, so the clicked view itself is never read.
 */
package app.wifi.select;

import android.view.View;

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean;

/**
 * Both branches forward the selected bean; $id tells the basic rows (0) from the SSID rows.
 */
public final class WifiItemClickListener implements View.OnClickListener {
    public final /* synthetic */ SelectWifiListFragment $fragment;
    public final /* synthetic */ int $id;
    public final /* synthetic */ SelectWifiListAdapterBean $wifiBean;

    /**
     * The fragment may be null, and the bean is passed on as given, null included.
     */
    public WifiItemClickListener(SelectWifiListFragment selectWifiListFragment, SelectWifiListAdapterBean selectWifiListAdapterBean, int id) {
        this.$id = id;
        this.$fragment = selectWifiListFragment;
        this.$wifiBean = selectWifiListAdapterBean;
    }

    @Override
    public final void onClick(View v) {
        SelectWifiListAdapterBean selectWifiListAdapterBean = this.$wifiBean;
        SelectWifiListFragment selectWifiListFragment = this.$fragment;
        switch ($id) {
            case 0: {
                // A null fragment makes the click do nothing rather than throw; the same check
                // guards the other branch.
                if (selectWifiListFragment != null) {
                    selectWifiListFragment.handleElementClick(selectWifiListAdapterBean);
                }
                break;
            }
            default: {
                if (selectWifiListFragment != null) {
                    selectWifiListFragment.handleElementClick(selectWifiListAdapterBean);
                }
            }
        }
    }
}
