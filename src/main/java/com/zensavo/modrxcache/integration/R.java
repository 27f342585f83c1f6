package com.zensavo.modrxcache.integration;

public final class R {
}
