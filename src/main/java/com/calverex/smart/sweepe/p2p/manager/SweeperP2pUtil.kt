/*
 * Turns map and path files from the device into SweeperP2PBean objects that carry an uppercase hex
 * string and a numeric type. fileType maps a file name to that type code. fileToByte reads the
 * file through FileUtil.readFile, hex-encodes the bytes with byte2HexStr, and deletes the local
 * file once it is encoded.
 */
package com.calverex.smart.sweepe.p2p.manager

import android.text.TextUtils
import com.calverex.smart.sweepe.p2p.bean.SweeperP2PBean
import java.io.File
import java.util.Locale

class SweeperP2pUtil {
    companion object {
        val ALBUM_NAME = "ipc_sweeper_robot"
        val MAP_TAG = "map"
        val CLEANPATH_TAG = "cleanPath"
        val NAVPATH_TAG = "navPath"
        private val hexArray = "0123456789ABCDEF".toCharArray()

        /**
         * 0:map
         * 1:cleanPath
         * 3:navPath
         */
        @JvmStatic
        fun fileType(name: String): Int {
            // Order matters: a name that contains both tags, such as "cleanPath_map", gives 1
            // because cleanPath is checked first, and a name that matches no tag gives -1.
            return when {
                name.contains(CLEANPATH_TAG) -> 1
                name.contains(MAP_TAG) -> 0
                name.contains(NAVPATH_TAG) -> 3
                else -> -1
            }
        }

        @JvmStatic
        fun fileToByte(
            devId: String,
            type: Int,
            file: File?
        ): SweeperP2PBean? {
            if (file == null) return null
            var hexStr: String?
            if (TextUtils.isEmpty(devId)) {
                if (file.exists()) {
                    file.delete()
                }
                return null
            }
            val by: ByteArray? = FileUtil.readFile(file)
            by?.let {
                hexStr = byte2HexStr(it)
            } ?: return null
            if (hexStr == null) return null
            val bean = SweeperP2PBean()
            bean.data = hexStr
            bean.type = type
            // The file is removed only after a successful encode, so a failed read leaves it on
            // disk.
            if (file.exists()) {
                file.delete()
            }
            return bean
        }

        @JvmStatic
        fun byte2HexStr(b: ByteArray): String? {
            val hexChars = CharArray(b.size * 2)
            for (j in b.indices) {
                // Masking with 0xFF turns a signed byte into 0..255; for example, -1 becomes 255,
                // whose high and low nibbles give "FF".
                val v: Int = b[j].toInt() and 0xFF
                hexChars[j * 2] = hexArray.get(v ushr 4)
                hexChars[j * 2 + 1] = hexArray.get(v and 0x0F)
            }
            return String(hexChars).uppercase(Locale.ROOT)
        }

    }
}
