package com.calverex.smart.camera.middleware.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import com.calverex.drawee.view.DecryptImageView
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptImageUtilTest {

    @get:Rule val folder = TemporaryFolder()

    @Test
    fun aLocalEncryptedCoverIsDecryptedWithItsKeyAndShown() {
        val key = "0123456789abcdef"
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
        val file = folder.newFile("cover.jpg").apply { writeBytes(cipher.doFinal(png)) }
        val view = DecryptImageView(ApplicationProvider.getApplicationContext())

        // The part from the last underscore on is the cover's index, not part of the file name.
        EncryptImageUtil.showCoverImage(file.path + "_2", key, view)

        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(8 to 6, shown.width to shown.height)
    }
}
