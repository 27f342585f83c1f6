package com.norvavo.android.config.key;

/**
 * Base type for application keys.
 */
public abstract class ApplicationKey {
}
