package com.zensavo.modpairingiotwithwebview;

public final class BuildConfig {
}
