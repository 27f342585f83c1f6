package com.zensavo.modpairingiot;

public final class BuildConfig {
}
