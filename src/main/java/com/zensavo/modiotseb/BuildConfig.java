package com.zensavo.modiotseb;

public final class BuildConfig {
}
