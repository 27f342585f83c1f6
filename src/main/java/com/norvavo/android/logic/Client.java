package com.norvavo.android.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.util.Log;

import com.norvavo.android.conditions.audio.AudioConditionWatcher;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.norvavo.android.conditions.location.LocationConditionWatcher;
import com.norvavo.android.conditions.network.NetworkConditionWatcher;
import com.norvavo.android.conditions.nfc.NfcConditionWatcher;
import com.norvavo.android.conditions.power.PowerConditionWatcher;
import com.norvavo.android.conditions.screen.ScreenConditionWatcher;
import com.norvavo.android.conditions.system.SystemConditionWatcher;
import com.norvavo.android.conditions.telephony.TelephonyConditionWatcher;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.ConditionModel;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.session.OfflineSessionHandler;
import com.norvavo.android.session.Session;
import com.norvavo.android.util.Utils;

import java.util.AbstractCollection;

import org.json.JSONObject;

public class Client {
    public Session session;
    public ConditionWatcher conditionWatcher;
    public ApiResponseCache responseCache;
    public OfflineSessionHandler offlineSessionHandler;
    public Context context;

    public final void unhookAll() {
        Log.d("ConditionWatcher", "Unhooking all condition watcher subsystems");
        for (BootstrapConfiguration.Filter filter : BootstrapConfiguration.Filter.values()) {
            AbstractCollection<BootstrapConfiguration.Filter> hookedFilters = conditionWatcher.hookedFilters;
            if (hookedFilters.contains(filter)) {
                if (!hookedFilters.contains(filter)) {
                    Log.d("ConditionWatcher", "Attempted to unhook condition filter " + filter.toString() + " when it wasn't hooked");
                } else {
                    switch (filter) {
                        case SCREEN: {
                            ScreenConditionWatcher screenWatcher = conditionWatcher.screenWatcher;
                            Utils.unregisterReceiver(screenWatcher.context, screenWatcher);
                            break;
                        }
                        case POWER: {
                            PowerConditionWatcher powerWatcher = conditionWatcher.powerWatcher;
                            Utils.unregisterReceiver(powerWatcher.context, powerWatcher);
                            break;
                        }
                        case LOCATION: {
                            LocationConditionWatcher locationWatcher = conditionWatcher.locationWatcher;
                            locationWatcher.locationManager.removeUpdates(locationWatcher.locationListener);
                            locationWatcher.telephonyManager.listen(locationWatcher.phoneStateListener, 0);
                            break;
                        }
                        case NETWORK: {
                            NetworkConditionWatcher networkWatcher = conditionWatcher.networkWatcher;
                            BroadcastReceiver receiver = networkWatcher.receiver;
                            Utils.unregisterReceiver(networkWatcher.context, receiver);
                            BluetoothConditionWatcher bluetoothWatcher = conditionWatcher.bluetoothWatcher;
                            Utils.unregisterReceiver(bluetoothWatcher.context, bluetoothWatcher);
                            break;
                        }
                        case TELEPHONY: {
                            TelephonyConditionWatcher telephonyWatcher = conditionWatcher.telephonyWatcher;
                            PhoneStateListener listener = telephonyWatcher.listener;
                            telephonyWatcher.telephonyManager.listen(listener, 0);
                            break;
                        }
                        case SYSTEM: {
                            SystemConditionWatcher systemWatcher = conditionWatcher.systemWatcher;
                            BroadcastReceiver receiver = systemWatcher.localeReceiver;
                            Utils.unregisterReceiver(systemWatcher.context, receiver);
                            systemWatcher.handler.removeCallbacks(systemWatcher.memoryPoller);
                            NfcConditionWatcher nfcWatcher = conditionWatcher.nfcWatcher;
                            Utils.unregisterReceiver(nfcWatcher.context, nfcWatcher);
                            AudioConditionWatcher audioWatcher = conditionWatcher.audioWatcher;
                            Utils.unregisterReceiver(audioWatcher.context, audioWatcher);
                            break;
                        }
                        default:
                            break;
                    }
                    hookedFilters.remove(filter);
                }
            }
        }
        Log.d("ConditionWatcher", "Unhooked all condition watcher subsystems");

        LibLog.logAlways("Finishing work for Encore client");
        throw null;
    }

    public final void reportCondition(JSONObject data, BootstrapConfiguration.Filter filter) {
        Session session = this.session;
        if (session.responseCache.getBootstrap().configuration.filters.contains(filter)) {
            ConditionModel conditionModel = new ConditionModel();
            conditionModel.data = data;
            synchronized (session) {
                if (session.responseCache.getBootstrap().permission.canLog()) {
                    session.conditionStore.add(conditionModel);
                }
            }
        }
    }
}
