// Stand-in for com.calverex.sdk.matterlib.KeyValueStore, the Matter SDK's key-value store (in no file): the files in
// the build only lock on its class (MatterKeyValueStore.releaseInstance).
package com.calverex.sdk.matterlib;

public class KeyValueStore {
}
