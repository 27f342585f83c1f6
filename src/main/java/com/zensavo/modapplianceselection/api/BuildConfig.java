package com.zensavo.modapplianceselection.api;

public final class BuildConfig {
}
