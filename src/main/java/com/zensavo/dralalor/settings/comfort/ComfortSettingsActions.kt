/*
 * Callback interface through which the comfort settings screen reports child-lock toggles.
 */
package com.zensavo.dralalor.settings.comfort

interface ComfortSettingsActions {
    fun onChildLockChecked(checked: Boolean)

}
