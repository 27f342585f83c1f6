package com.zensavo.dralalor;

public final class BuildConfig {
    public static final int ROBOT_CACHE_VERSION = 1;
}
