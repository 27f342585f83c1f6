/*
 * Plays a looping frame-by-frame animation on an ImageView by posting one delayed Runnable per
 * frame, each of which schedules the next while the started flag stays set.
 */
package com.zensavo.dralalor.widget

import android.content.res.TypedArray
import android.widget.ImageView

class SceneAnimation(
    var imageToAnimate: ImageView,
    var frameRessourcesTypedArray: TypedArray,
    var animDuration: Long = 0L
) {

    private var animationStarted = false
    private var pendingFrame: Runnable? = null
    /**
     * Built during construction, after which the TypedArray is recycled and must not be read
     * again; lastFrameIndex is declared below so it sees this array.
     */
    private val frameRessources = mapTypedArrayToIntArray()
    private val lastFrameIndex = frameRessources.size - 1

    private fun mapTypedArrayToIntArray(): IntArray =
        IntArray(frameRessourcesTypedArray.length()) { index ->
            frameRessourcesTypedArray.getResourceId(index, 0)
        }.also {
            frameRessourcesTypedArray.recycle()
        }

    /**
     * Each frame appears animDuration ms after it is scheduled, and the index wraps from last to
     * 0, so three frames play 0, 1, 2, 0, and so on.
     */
    private fun playConstant(frameNo: Int) {

        if (animationStarted) {
            val next = Runnable {
                imageToAnimate.setImageResource(frameRessources[frameNo])
                if (frameNo == lastFrameIndex) {
                    playConstant(0)
                } else {
                    playConstant(frameNo + 1)
                }
            }
            pendingFrame = next
            imageToAnimate.postDelayed(next, animDuration)
        }
    }

    fun startAnimation() {
        // Cancels a frame still queued so that a restart doesn't run two loops at once.
        pendingFrame?.let { imageToAnimate.removeCallbacks(it) }
        animationStarted = true
        playConstant(0)
    }

    /**
     * A frame already posted still shows; only the one after it is not scheduled.
     */
    fun stopAnimation() {
        animationStarted = false
    }

}
