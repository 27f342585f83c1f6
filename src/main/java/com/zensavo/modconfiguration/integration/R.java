package com.zensavo.modconfiguration.integration;

public final class R {
}
