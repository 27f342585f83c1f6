package com.zensavo.dralalor;

public final class BuildConfig {
}
