package com.norvavo.android.crash;

import com.norvavo.android.Plugin;

/**
 * Plugin for crash handling.
 */
public class CrashPlugin extends Plugin.SimplePluginImpl {
}
