package com.calverex.sdk.matterlib;

/**
 * A single result handed back by the Matter steps (a status, a message, a flag). Written from its callers
 * (in no file of the tree).
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
