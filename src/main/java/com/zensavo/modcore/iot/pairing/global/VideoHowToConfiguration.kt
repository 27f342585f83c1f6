/*
 * Parcelable how-to video option: WithoutVideo, or WithVideo holding a video URL and an optional
 * thumbnail URL.
 */
package com.zensavo.modcore.iot.pairing.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class VideoHowToConfiguration: Parcelable {
    @Parcelize object WithoutVideo : VideoHowToConfiguration()
    @Parcelize data class WithVideo(val videoUrl: String, val thumbnailUrl: String?) : VideoHowToConfiguration()
}
