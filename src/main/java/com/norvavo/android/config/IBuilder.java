package com.norvavo.android.config;

/**
 * Interface implemented by the configuration builder.
 */
public interface IBuilder {
}
