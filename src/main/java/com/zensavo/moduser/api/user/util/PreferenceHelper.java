/*
 * Declares no fields or methods, so it has no behaviour to call.
 */
package com.zensavo.moduser.api.user.util;

public class PreferenceHelper {
}
