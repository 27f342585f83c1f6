package com.zensavo.modcore.ui;

public final class R {
}
