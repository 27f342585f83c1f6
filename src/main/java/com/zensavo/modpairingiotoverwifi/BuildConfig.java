package com.zensavo.modpairingiotoverwifi;

public final class BuildConfig {
}
