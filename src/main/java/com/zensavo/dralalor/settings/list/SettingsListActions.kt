/*
 * Declares SettingsListActions, an interface with no members yet.
 */
package com.zensavo.dralalor.settings.list

interface SettingsListActions
