package com.zensavo.modapplianceselection.integration;

public final class BuildConfig {
}
