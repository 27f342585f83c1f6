/*
 * Reports one step of appliance Wi-Fi pairing when run as an RxJava Action. The constructor fixes
 * an index, and run() maps that index to an entry of SebApplianceConnectionProgressDictionary. The
 * entry is pushed to the relay through MapperKt.emitProgress, and for the first six indices two
 * calls on Timber.a follow. Each instance stands for one fixed step, so running it again emits the
 * same entry again.
 */
package com.zensavo.modiotseb.pairing.applianceconnection;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class ConnectionProgressAction implements Action {
    /**
     * Selects the step. Indices 0 to 5 emit and then call Timber.a; 6 and 7 only emit. Any other
     * value, including negatives, falls to the default DoReadyStatus branch.
     */
    public final int index;
    /**
     * Raw PublishRelay, so the type of emitted values is not checked here.
     */
    public final PublishRelay relay;

    // Emits the pairing progress step selected by index on the relay.
    @Override
    public void run() {
        switch(this.index) {
        // Progress is emitted before the Timber.a calls, so the relay receives the step first.
        case 0: {
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Connecting.ConnectToHomeWifiNetwork.INSTANCE);
            Timber.Forest forest = Timber.a;
            forest.o("WifiPairing");
            forest.b("1 connectToHomeWifiNetwork DONE");
            break;
        }
        case 1: {
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Connecting.CheckApplianceConnectedToHomeWifi.INSTANCE);
            Timber.Forest forest = Timber.a;
            forest.o("WifiPairing");
            forest.b("4 checkApplianceConnectedToHomeWifi DONE");
            break;
        }
        // Only this logged step passes "WifiPairingIotPart" rather than "WifiPairing" to forest.o,
        // matching its Linking entry.
        case 2: {
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Linking.AttachPolicies.INSTANCE);
            Timber.Forest forest = Timber.a;
            forest.o("WifiPairingIotPart");
            forest.b("attachPolicies DONE");
            break;
        }
        case 3: {
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Securing.RemoveNetwork.INSTANCE);
            Timber.Forest forest = Timber.a;
            forest.o("WifiPairing");
            forest.b("6 removeNetwork DONE");
            break;
        }
        case 4: {
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Securing.ReconnectToHomeWifi.INSTANCE);
            Timber.Forest forest = Timber.a;
            forest.o("WifiPairing");
            forest.b("7 re connection to home wifi DONE");
            break;
        }
        case 5: {
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Securing.WaitForInternetConnection.INSTANCE);
            Timber.Forest forest = Timber.a;
            forest.o("WifiPairing");
            forest.b("8 waitForInternetConnection DONE");
            break;
        }
        // Cases 6 and 7 emit Linking entries with no Timber.a calls.
        case 6:
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Linking.PublishFinalize.INSTANCE);
            break;
        case 7:
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Linking.WaitUntilProductCreation.INSTANCE);
            break;
        // Any index outside 0 to 7 lands here; for example, 8 and -1 both emit DoReadyStatus.
        default:
            MapperKt.emitProgress(this.relay, SebApplianceConnectionProgressDictionary.Linking.DoReadyStatus.INSTANCE);
        }

    }

    /**
     * The relay comes first and the index second, the reverse of the field declaration order.
     */
    public ConnectionProgressAction(PublishRelay relay, int index) {
        super();
        this.index = index;
        this.relay = relay;
    }
}
