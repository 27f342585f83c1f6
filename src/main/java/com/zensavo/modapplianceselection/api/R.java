package com.zensavo.modapplianceselection.api;

public final class R {
}
