/*
 * Creates a Fresco image pipeline config builder that loads network images through the given
 * OkHttp client and always downsamples; the caller keeps configuring the returned builder and
 * builds it.
 */
package com.calverex.imagepipeline.okhttp3

import android.content.Context
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import okhttp3.OkHttpClient

object OkHttpImagePipelineConfigFactory {
    @JvmStatic
    fun newBuilder(context: Context, client: OkHttpClient): ImagePipelineConfig.Builder {
        return ImagePipelineConfig.newBuilder(context)
            //set okhttp as network client
            .setNetworkFetcher(
                OkHttpNetworkFetcher(client)
            )
            .setDownsampleMode(DownsampleMode.ALWAYS)
    }
}
