package com.zensavo.dralalor.activities.utils

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Scans a QR code for the IoT connection's pairing step, which starts it for a result: the camera
 * takes a picture, the code in it is decoded and handed back as [ARGUMENT_SCAN_RESULT]. A picture
 * without a readable code, or none, cancels the scan.
 */
class QrCodeScannerActivity : AppCompatActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { picture ->
        val code = picture?.let(::decode)
        if (code != null) {
            setResult(RESULT_OK, Intent().putExtra(ARGUMENT_SCAN_RESULT, code))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera is asked once; on recreation its answer comes back to the same launcher.
        if (savedInstanceState == null) {
            takePicture.launch(null)
        }
    }

    private fun decode(picture: Bitmap): String? {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))
        return runCatching { QRCodeReader().decode(bitmap).text }.getOrNull()
    }

    companion object {
        /** The scanned text, as the pairing step reads it. */
        const val ARGUMENT_SCAN_RESULT = "argument_scan_result"
    }
}
