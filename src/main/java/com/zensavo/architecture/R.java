package com.zensavo.architecture;

public final class R {
}
