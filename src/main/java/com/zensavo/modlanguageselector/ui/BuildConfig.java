package com.zensavo.modlanguageselector.ui;

public final class BuildConfig {
}
