/*
 * Callback pair signalling when a sync begins and when it ends.
 */
package com.zensavo.modcore.callback;

public interface GSSyncCallback {

    void onSyncStarted();

    void onSyncFinished();
}
