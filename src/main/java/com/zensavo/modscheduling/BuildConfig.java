package com.zensavo.modscheduling;

public final class BuildConfig {
}
