package com.norvavo.android.config.key;

/**
 * Empty key for application identification.
 */
public class ApplicationKeyEmpty extends ApplicationKey {
}
