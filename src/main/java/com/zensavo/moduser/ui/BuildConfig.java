package com.zensavo.moduser.ui;

public final class BuildConfig {
}
