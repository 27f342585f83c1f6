package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * Marker for preference objects.
 */
interface PreferenceObject
