package com.zensavo.mod.content;

public final class BuildConfig {

}
