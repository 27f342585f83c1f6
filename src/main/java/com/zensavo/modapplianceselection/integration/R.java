package com.zensavo.modapplianceselection.integration;

public final class R {
}
