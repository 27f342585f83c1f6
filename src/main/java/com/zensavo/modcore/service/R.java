package com.zensavo.modcore.service;

public final class R {
}
