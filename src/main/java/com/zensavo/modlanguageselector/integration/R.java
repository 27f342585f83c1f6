package com.zensavo.modlanguageselector.integration;

public final class R {
}
