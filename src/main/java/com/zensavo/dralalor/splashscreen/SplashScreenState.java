/*
 * Lists the splash screen's states: lifecycle stages, requests for user or upgrade decisions, and
 * appliance loading or selection errors.
 */
package com.zensavo.dralalor.splashscreen;

public enum SplashScreenState {
    IDLE,
    READY,
    RUNNING,
    ERROR,
    FINISHED,
    SETTINGS_LOADING_SUCCEED,
    REQUEST_APPLIANCE_SELECTION,
    REQUEST_COOKIES,
    REQUEST_LANGUAGE_SELECTION,
    REQUEST_SHOULD_UPGRADE,
    REQUEST_MUST_UPGRADE,
    REQUEST_UPDATE_LANGUAGE,
    REQUEST_UPDATE_DEFAULT_LANGUAGE,
    ERROR_LOAD_APPLIANCE,
    ERROR_APPLIANCE_SELECTION;
}
