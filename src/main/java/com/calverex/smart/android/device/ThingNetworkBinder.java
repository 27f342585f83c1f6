/*
 * Finds candidate Android networks and binds native socket descriptors to a chosen Network. A
 * caller first runs init to supply a provider that maps handles to Network objects, plus an
 * optional log sink. bindNetwork then asks that provider for the Network and binds the raw
 * descriptor to it. The static helpers query ConnectivityManager directly. Log output goes to the
 * supplied sink, or to android.util.Log when none was set.
 */
package com.calverex.smart.android.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.lang.reflect.Field;

public class ThingNetworkBinder {
    private static final String TAG = "_ThingNetwork_bind_";

    /**
     * Static, so the sink set by init also serves the static finders, and a later init replaces
     * it, even with null.
     */
    private static ILogProvider logProvider;
    private INetworkProvider networkBindProvider;

    /**
     * On API 29 and above, returns the first network in ConnectivityManager order that has
     * internet, is validated, and is either Ethernet or Wi-Fi on a frequency strictly between 2400
     * and 2500 MHz. Below API 29, or with no match, it returns null.
     */
    public static Network findEthernetOr24GhzFrequency(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkCapabilities nc =
                        connectivityManager.getNetworkCapabilities(network);
                if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    boolean isBind = false;
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isBind = true;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Frequency is in MHz: 2437 passes, while 5180 fails the upper bound.
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                && nc.getTransportInfo() instanceof WifiInfo
                                && ((WifiInfo) nc.getTransportInfo()).getFrequency() > 2400
                                && ((WifiInfo) nc.getTransportInfo()).getFrequency() < 2500) {
                            isBind = true;
                        }
                    }

                    if (isBind) {
                        // If the first match is already the process-wide bound network, null is
                        // returned and the scan does not go on to other candidates.
                        Network bindNetwork = connectivityManager.getBoundNetworkForProcess();
                        return bindNetwork != null && bindNetwork.equals(network) ? null : network;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares getNetworkHandle values one by one and returns the first equal one, or null,
     * logging every network it examines.
     */
    public static Network findNetworkByHandle(Context ctx, long handle) {
        Network target = null;
        logError("start find network by handle " + handle);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : connectivityManager.getAllNetworks()) {
            logError("find networkHandle " + network.getNetworkHandle() + ": " + network.toString());
            if (network.getNetworkHandle() == handle) {
                target = network;
                break;
            }
        }
        return target;
    }

    public static class Holder {
        static ThingNetworkBinder instance = new ThingNetworkBinder();

        private Holder() {
        }
    }

    private ThingNetworkBinder() {
    }

    public static ThingNetworkBinder getInstance() {
        return Holder.instance;
    }

    private static void logError(String msg) {
        if (logProvider != null) {
            logProvider.e(TAG,msg);
        }else {
            Log.e(TAG,msg);
        }
    }

    private static void logInfo(String msg) {
        if (logProvider != null) {
            logProvider.i(TAG,msg);
        }else {
            Log.i(TAG,msg);
        }
    }

    /**
     * The handle goes to the init provider, not to findNetworkByHandle; without a provider or a
     * returned Network, nothing is bound.
     */
    public void bindNetwork(long network, int socketFd) {
        if (networkBindProvider == null) {
            logInfo("No network provider exist");
            return;
        }
        Network bindNet = networkBindProvider.getNetworkByHandle(network);
        if (bindNet == null) {
            logInfo("Can't provide available network");
            return;
        }
        // Network.bindSocket needs a FileDescriptor, so the int is written into its private
        // descriptor field by reflection; any failure is printed and swallowed, giving the caller
        // no signal.
        FileDescriptor fd = new FileDescriptor();
        try {
            Field field = FileDescriptor.class.getDeclaredField("descriptor");
            field.setAccessible(true);
            field.setInt(fd,socketFd);
            bindNet.bindSocket(fd);
            logInfo("Bind " + socketFd + " success.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A second call logs that a provider existed but still overwrites both the provider and the
     * static log sink.
     */
    public void init(@Nullable INetworkProvider networkProvider,@Nullable ILogProvider logProvider) {
        if (this.networkBindProvider != null) {
            logError("BindProvider already exist");
        }
        this.networkBindProvider = networkProvider;
        ThingNetworkBinder.logProvider = logProvider;
    }

    public interface ILogProvider {
        void e(String tag,String msg);
        void i(String tag,String msg);
    }

    public interface INetworkProvider {
        Network getNetworkByHandle(long handle);
    }
}
