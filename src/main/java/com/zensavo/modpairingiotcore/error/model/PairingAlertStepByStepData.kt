package com.zensavo.modpairingiotcore.error.model

import android.net.Uri

/**
 * The pairing core's step-by-step help for an error: a title, a description and its steps, each
 * with an optional link, image and video.
 */
data class PairingAlertStepByStepData(val title: String, val description: String, val steps: List<Step>) {

    data class Step(
        val description: String,
        val link: Link? = null,
        val imageUri: Uri? = null,
        val videoUri: Uri? = null
    ) {
        data class Link(val title: String, val uri: Uri)
    }
}
