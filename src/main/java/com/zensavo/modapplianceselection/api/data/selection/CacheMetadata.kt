package com.zensavo.modapplianceselection.api.data.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Cache metadata; values not given default to [UNSET_VALUE].
 */
@Parcelize
data class CacheMetadata(
        val lang: String = UNSET_VALUE,
        val marketName: String = UNSET_VALUE,
        val environment: String = UNSET_VALUE,
        val domain: String = UNSET_VALUE
) : Parcelable
