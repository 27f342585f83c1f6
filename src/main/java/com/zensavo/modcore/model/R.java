package com.zensavo.modcore.model;

public final class R {
}
