package com.zensavo.modpairingiotcore;

public final class BuildConfig {
}
