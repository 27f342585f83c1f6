package com.norvavo.android.conditions.network;

/**
 * Runnable whose run always throws.
 */
class NetworkChangeRunnable implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
