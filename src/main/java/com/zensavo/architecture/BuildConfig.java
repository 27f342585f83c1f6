package com.zensavo.architecture;

public final class BuildConfig {
}
