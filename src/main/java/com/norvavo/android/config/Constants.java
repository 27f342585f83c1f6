package com.norvavo.android.config;

/**
 * Constants used for application configuration.
 */
public interface Constants {

}
