package com.zensavo.dralalor.activities.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrCodeScannerActivityTest {

    private fun scan(picture: Bitmap?): Activity {
        val activity = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        return activity
    }

    /** The pairing code in the camera's picture goes back to the pairing step; a picture without one cancels. */
    @Test
    fun theScannedCodeGoesBackToThePairingStep() {
        val matrix = QRCodeWriter().encode("PAIR-1234", BarcodeFormat.QR_CODE, 200, 200)
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)

        val scanned = scan(picture)
        assertTrue(scanned.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanned).resultCode)
        assertEquals("PAIR-1234", shadowOf(scanned).resultIntent.getStringExtra("argument_scan_result"))

        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan(blank)).resultCode)
    }
}
