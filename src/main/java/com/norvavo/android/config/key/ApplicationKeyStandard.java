package com.norvavo.android.config.key;

/**
 * Standard key definition for application identification.
 */
public class ApplicationKeyStandard extends ApplicationKey {
}
