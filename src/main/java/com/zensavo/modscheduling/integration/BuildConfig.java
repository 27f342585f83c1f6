package com.zensavo.modscheduling.integration;

public final class BuildConfig {
}
