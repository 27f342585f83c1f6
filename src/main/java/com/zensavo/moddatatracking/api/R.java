package com.zensavo.moddatatracking.api;

public final class R {

    public static final class bool {
    }

    public static final class integer {
    }

    public static final class string {
    }
}
