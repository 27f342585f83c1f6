package com.zensavo.modconfiguration.api;

public final class BuildConfig {
}
