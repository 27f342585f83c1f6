/*
 * Applies one debug toggle of the tracking module, picked by mode: 0 switches test mode and any
 * other value switches the chuck flag. The change lands only when the module reports itself
 * initialized; otherwise the switch moves but the config stays as it was. After each change the
 * repository is re-initialized with the module's own context.
 */
package com.zensavo.dralalor.checkcheckmenu.page.analytics;

import android.widget.CompoundButton;

import com.zensavo.moddatatracking.api.FenlaVelApi;
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl;

/**
 * Listener on a compound button (switch/toggle)
 */
public final class AnalyticsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final AnalyticsCheckCheckMenuFragment fragment;

    public AnalyticsToggleListener(AnalyticsCheckCheckMenuFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                FenlaVelApi moduleFenlaVel = (FenlaVelApi) fragment.fenlaVelApi.getValue();
                if (moduleFenlaVel.isInitialized()) {
                    ((ModuleConfigServiceImpl) moduleFenlaVel.getConfigService()).setTestMode(isChecked);
                    // Both branches repeat this call after their setter, so mode only decides
                    // which flag changes.
                    moduleFenlaVel.initRepository(moduleFenlaVel.getContext());
                }
                break;
            default:
                FenlaVelApi moduleFenlaVel2 = (FenlaVelApi) fragment.fenlaVelApi.getValue();
                if (moduleFenlaVel2.isInitialized()) {
                    ((ModuleConfigServiceImpl) moduleFenlaVel2.getConfigService()).setChuckEnable(isChecked);
                    moduleFenlaVel2.initRepository(moduleFenlaVel2.getContext());
                }
                break;
        }
    }
}
