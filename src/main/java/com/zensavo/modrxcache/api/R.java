package com.zensavo.modrxcache.api;

public final class R {
}
