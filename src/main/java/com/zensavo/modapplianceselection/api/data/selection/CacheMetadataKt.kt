/*
 * Defines the default marker for CacheMetadata fields left unset.
 */
@file:JvmName("CacheMetadataKt")

package com.zensavo.modapplianceselection.api.data.selection

internal const val UNSET_VALUE = "UNSET"
