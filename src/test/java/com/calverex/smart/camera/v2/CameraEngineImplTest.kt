package com.calverex.smart.camera.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.calverex.smart.camera.ThingCameraEngine
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class CameraEngineImplTest {

    @get:Rule val folder = TemporaryFolder()

    @Test
    fun theEngineWritesARecordingsMiddleFrameAsItsThumbnail() {
        val video = folder.newFile("clip.mp4").path
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addFrame(video, 2_000_000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        val thumbnail = File(folder.root, "thumbs/clip.jpg")

        ThingCameraEngine.getInstance().genMp4Thumbnail(video, thumbnail.path)

        val written = BitmapFactory.decodeFile(thumbnail.path)
        assertEquals(64 to 48, written.width to written.height)
    }
}
