package com.zensavo.modiottuya;

public final class R {
}
