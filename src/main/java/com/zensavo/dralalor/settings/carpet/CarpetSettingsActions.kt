/*
 * Declares an empty interface for carpet settings actions, with no members to implement.
 */
package com.zensavo.dralalor.settings.carpet

interface CarpetSettingsActions
