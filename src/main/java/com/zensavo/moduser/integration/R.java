package com.zensavo.moduser.integration;

public final class R {
}
