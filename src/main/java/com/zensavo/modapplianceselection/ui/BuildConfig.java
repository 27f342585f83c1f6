package com.zensavo.modapplianceselection.ui;

public final class BuildConfig {
}
