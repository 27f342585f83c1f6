package com.norvavo.android.config.key;

/**
 * Version 1 key for application identification.
 */
public class ApplicationKeyV1 extends ApplicationKey {
}
