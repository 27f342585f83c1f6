package com.salesforce.marketingcloud.push

import android.os.Handler
import android.os.Looper
import com.salesforce.marketingcloud.media.o
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.push.data.Template
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Pre-loads images for carousel push notifications before they are displayed.
 *
 * The first carousel image is requested at high priority and the caller waits up to
 * [AWAIT_TIMEOUT_SECONDS] seconds for it. The remaining carousel images are requested
 * after a delay of [PRELOAD_TIMEOUT_MS] milliseconds.
 */
class RichFeaturePreloader(private val imageHandler: o) {

    /**
     * Posts to the main looper, so delayed loads still run after preload returns.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Checks if the notification contains a carousel and pre-loads the first image synchronously.
     * Remaining images are requested after a delay.
     */
    fun preload(message: NotificationMessage?) {
        val carousel = findCarouselTemplate(message) ?: return
        val imageUrls = extractImageUrls(carousel)
        if (imageUrls.isEmpty()) return
        preloadFirstImage(imageUrls.first(), imageUrls.drop(1))
    }

    private fun findCarouselTemplate(message: NotificationMessage?): com.salesforce.marketingcloud.push.carousel.a? {
        return message?.richFeatures?.viewTemplate
            ?.takeIf { it.f() == Template.Type.CarouselFull } as? com.salesforce.marketingcloud.push.carousel.a
    }

    private fun extractImageUrls(carousel: com.salesforce.marketingcloud.push.carousel.a): List<String> {
        // Carousel items with no image URL are skipped, so the first image is the first item that
        // has one.
        return carousel.l().mapNotNull { it.p()?.o() }
    }

    private fun preloadFirstImage(firstUrl: String, remainingUrls: List<String>) {
        com.salesforce.marketingcloud.g_2.d(TAG) { "Pre loading first image" }
        val latch = CountDownLatch(1)
        imageHandler.b(firstUrl)
            .a(o.c.HIGH)
            .a(PreloadListener(latch, firstUrl))
        if (remainingUrls.isNotEmpty()) {
            // Scheduled before the wait starts, on the main looper. If the first image takes
            // longer than 2000 ms, the remaining images start loading while the caller is still
            // blocked.
            mainHandler.postDelayed({ loadRemainingUrls(remainingUrls) }, PRELOAD_TIMEOUT_MS)
        }
        try {
            // Blocks the calling thread until the first image's listener fires or 15 seconds pass,
            // whichever is first. An interrupt ends the wait early and is swallowed, so the caller
            // always returns normally.
            latch.await(AWAIT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        } catch (_: InterruptedException) {
        }
    }

    private fun loadRemainingUrls(urls: List<String>) {
        com.salesforce.marketingcloud.g_2.d(TAG) { "Pre loading remaining images" }
        imageHandler.a(urls).a(null, false)
    }

    private class PreloadListener(
        private val latch: CountDownLatch,
        private val url: String,
    ) : com.salesforce.marketingcloud.media.f {
        override fun a() {
            latch.countDown()
        }

        override fun a(e: Exception) {
            com.salesforce.marketingcloud.g_2.a(TAG, e) { "Pre loading first image failed $url" }
            // Counting down on failure as well as success stops a bad first URL from holding the
            // caller for the full timeout.
            latch.countDown()
        }
    }

    companion object {
        val TAG: String = com.salesforce.marketingcloud.g_2.a("RichFeaturePreloader")

        private const val PRELOAD_TIMEOUT_MS = 2000L
        private const val AWAIT_TIMEOUT_SECONDS = 15L
    }
}
