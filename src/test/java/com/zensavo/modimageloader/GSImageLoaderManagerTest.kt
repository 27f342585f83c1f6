package com.zensavo.modimageloader

import androidx.test.core.app.ApplicationProvider
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.api.ImageLoaderSizeFormatter
import com.zensavo.modimageloader.bean.RequestedSize.Dimensions
import com.zensavo.modimageloader.bean.RequestedSize.Placeholder
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.bean.Resolution.ResolutionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GSImageLoaderManagerTest {

    private fun sizes(scale: Int) =
        Resolution(Placeholder("thumb"), Dimensions(100 * scale, 75 * scale), Dimensions(200 * scale, 150 * scale),
            Dimensions(400 * scale, 300 * scale), Dimensions(800 * scale, 600 * scale))

    private fun manager(sizeManagement: Boolean) = GSImageLoaderManager(
        ApplicationProvider.getApplicationContext(),
        GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply {
            enabled = sizeManagement
            resolution = sizes(1)
            fallbackResolution = sizes(2)
            urlFormatters = listOf(ImageLoaderSizeFormatter())
        })
    )

    @Test
    fun anImageIsAskedAtTheSizeOfItsResolution() {
        val url = "https://cdn.example/img/{size}/a.jpg"

        assertEquals("https://cdn.example/img/thumb/a.jpg", manager(false).applyResolution(url, ResolutionType.LOW))
        assertEquals("https://cdn.example/img//a.jpg?jpeg=true&w=400&h=300", manager(false).applyResolution(url, ResolutionType.HALF))
        // With size management on, the fallback sizes are used.
        assertEquals("https://cdn.example/img//a.jpg?jpeg=true&w=800&h=600", manager(true).applyResolution(url, ResolutionType.HALF))
    }
}
