package com.zensavo.modcore.extension;

public final class R {

    public static final class bool {
    }
}
