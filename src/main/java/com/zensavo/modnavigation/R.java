package com.zensavo.modnavigation;

public final class R {
}
