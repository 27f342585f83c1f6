/*
 * Shows a cover image in a DecryptImageView, taken either from an http(s) URL or from a local
 * encrypted file, using a key. Each public entry logs its inputs and sets a FIT_CENTER
 * placeholder. It then branches on the URL: no URL shows the placeholder, an http(s) URL is handed
 * to the view together with the key bytes, and any other string is treated as a file path and
 * decrypted through ImageEncryptionUtil. The async variant decrypts on an IO thread and sets the
 * bitmap on the UI thread.
 */
package com.calverex.smart.camera.middleware.utils

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import androidx.annotation.Keep

import com.facebook.common.internal.Preconditions
import com.facebook.drawee.drawable.ScalingUtils
import com.calverex.drawee.view.DecryptImageView
import com.calverex.smart.asynclib.Async
import com.calverex.smart.asynclib.rx.Attaches.Promise
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.camera.sdk.R
import com.calverex.smart.ipc.yuv.monitor.utils.log.L

import java.io.File

@Keep
object EncryptImageUtil {

    @JvmStatic
    fun showCoverImage(
        picUrl: String?,
        key: String?,
        view: DecryptImageView?
    ) {
        this.showCoverImage(
            picUrl,
            key,
            view,
            R.drawable.ipc_image
        )
    }

    @JvmStatic
    fun showCoverImage(
        picUrl: String?,
        key: String?,
        view: DecryptImageView?,
        placeHolder: Int
    ) {
        L.i("EncryptImageUtil", "picUrl :$picUrl key:$key")
        view ?: return
        // Placeholder and scale type are set before branching, so a branch that returns without
        // setting an image still leaves the placeholder fitted to center.
        view.hierarchy.setPlaceholderImage(placeHolder, ScalingUtils.ScaleType.FIT_CENTER)
        view.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        if (picUrl == null || TextUtils.isEmpty(picUrl)) {
            view.setImageResource(placeHolder)
        } else if (!picUrl.startsWith("https:") && !picUrl.startsWith("http:")) {
            showLocalImg(picUrl, key, view)
        } else {
            showRemoteImg(picUrl, key, view)
        }
    }

    private fun showRemoteImg(
        picUrl: String,
        key: String?,
        view: DecryptImageView
    ) {
        if (key == null || TextUtils.isEmpty(key)) {
            Uri.parse(picUrl)
            throw NullPointerException()
        }
        // The key reaches the view as its bytes in the platform default charset, alongside the
        // unparsed URL string.
        view.setImageURI(picUrl, key.toByteArray())
    }

    private fun showLocalImg(
        picUrl: String,
        key: String?,
        view: DecryptImageView
    ) {
        // Everything from the last underscore on is dropped to get the file path, e.g.
        // "/sdcard/cam/cover.enc_640" becomes "/sdcard/cam/cover.enc"; a string with no underscore
        // is used unchanged.
        val target =
            if (picUrl.contains("_")) picUrl.substring(0, picUrl.lastIndexOf("_")) else picUrl
        val localPicFile = File(target)
        // A missing file, a directory, or a null or empty key leaves the placeholder shown.
        // Nothing is decrypted in that case.
        if (!localPicFile.exists() || !localPicFile.isFile || key == null || TextUtils.isEmpty(key)) {
            Uri.parse("file://$target")
            return
        }
        // Decryption runs on the calling thread, so the caller blocks until the bitmap is ready.
        val bitmap = ImageEncryptionUtil.decryptImage(target, key)
        view.setImageBitmap(bitmap)
    }

    /**
     * 异步缩略图展示：本地加密文件 ([showLocalImgAsync]) 的读取与解密调度到 IO 线程，
     * 主线程仅承担显示赋值。
     */
    @JvmStatic
    fun showCoverImageAsync(
        picUrl: String?,
        key: String?,
        view: DecryptImageView?,
        placeHolder: Int
    ) {
        L.i("EncryptImageUtil", "picUrl :$picUrl key:$key")
        view ?: return
        view.hierarchy.setPlaceholderImage(placeHolder, ScalingUtils.ScaleType.FIT_CENTER)
        view.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        if (picUrl == null || TextUtils.isEmpty(picUrl)) {
            view.setImageResource(placeHolder)
        } else if (!picUrl.startsWith("https:") && !picUrl.startsWith("http:")) {
            showLocalImgAsync(picUrl, key, view)
        } else {
            showRemoteImg(picUrl, key, view)
        }
    }

    private fun showLocalImgAsync(
        picUrl: String,
        key: String?,
        view: DecryptImageView
    ) {
        val target =
            if (picUrl.contains("_")) picUrl.substring(0, picUrl.lastIndexOf("_")) else picUrl
        val localPicFile = File(target)
        if (!localPicFile.exists() || !localPicFile.isFile || key == null || TextUtils.isEmpty(key)) {
            Uri.parse("file://$target")
            Preconditions.checkNotNull(null, "ImagePipelineFactory was not initialized!")
            throw NullPointerException()
        }
        // The decrypt runs on ThreadEnv.io() and the result is delivered on ThreadEnv.ui(), so
        // setImageBitmap only touches the view on the UI thread.
        Async.action(object : Promise<Bitmap> {

            override fun call(resolve: Promise.Resolve<Bitmap>) {
                resolve.resolve(ImageEncryptionUtil.decryptImage(target, key))
            }

        }).actionOn(ThreadEnv.io()).nextOn(ThreadEnv.ui()).finish { bitmap ->
            view.setImageBitmap(bitmap)
        }

    }
}
