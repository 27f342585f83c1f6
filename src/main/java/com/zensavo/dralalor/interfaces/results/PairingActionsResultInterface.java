/*
 * Callbacks that report pairing progress messages, pairing errors, and the list of device
 * candidates found.
 */
package com.zensavo.dralalor.interfaces.results;

import java.util.ArrayList;

public interface PairingActionsResultInterface {
    void onPairingMessage(String message);
    void onPairingError(String message);
    void onPairingCandidatesFound(ArrayList deviceCandidates);
}
