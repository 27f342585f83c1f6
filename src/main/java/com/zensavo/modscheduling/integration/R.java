package com.zensavo.modscheduling.integration;

public final class R {
    public static final class string {
    }
}
