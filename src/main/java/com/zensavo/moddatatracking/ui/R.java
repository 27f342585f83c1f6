package com.zensavo.moddatatracking.ui;

@SuppressWarnings("unused")
final public class R {

    @SuppressWarnings("unused")
    public static final class id {
    }

    @SuppressWarnings("unused")
    public static final class layout {
    }
}
