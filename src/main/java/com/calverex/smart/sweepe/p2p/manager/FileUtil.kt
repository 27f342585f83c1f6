/*
 * Static helpers for local files: reading a whole file into bytes, deleting recursively, creating
 * a file or directory with an integer status, Base64 encoding a file's contents, and finding the
 * app's private files directory. All members live in the companion object, so no instance is
 * needed. Most failures are swallowed: exceptions are printed, and the caller gets null or
 * FLAG_FAILED instead of an exception. readFile closes its file through closeQuietly in a finally
 * block, so the file is closed even when reading throws.
 */
package com.calverex.smart.sweepe.p2p.manager

import android.content.Context
import android.util.Base64
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

class FileUtil {
    companion object {
        /**
         * 表示目录或文件创建成功
         */
        val FLAG_SUCCESS = 1

        /**
         * 表示目录或文件已存在
         */
        val FLAG_EXISTS = 2

        /**
         * 表示目录或文件的创建失败
         */
        val FLAG_FAILED = 3

        /**
         * 关闭IO流
         *
         * @param closeable
         */
        fun closeQuietly(closeable: Closeable?) {
            // A null argument does nothing, and close errors are printed rather than rethrown, so
            // a call from a finally block cannot hide the exception that came before it.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 读取文件的内容
         *
         * @param file 文件的路径
         * @return 文件的内容
         */
        fun readFile(file: File?): ByteArray? {
            var bytes: ByteArray? = null
            var randomAccessFile: RandomAccessFile? = null
            try {
                randomAccessFile = RandomAccessFile(file, "r")
                // The buffer is sized from the file length cut to an Int, and readFully then fills
                // it exactly or throws if the file ends early.
                bytes = ByteArray(randomAccessFile.length().toInt())
                randomAccessFile.readFully(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeQuietly(randomAccessFile)
            }
            // The result is null if the file cannot be opened or its length cannot be read, for
            // example when the file does not exist.
            return bytes
        }

        /**
         * 根据文件路径删除文件
         *
         * @param file 文件路径
         */
        fun deleteFile(file: File) {
            if (file.isDirectory) {
                // Children are deleted first because File.delete fails on a directory that is not
                // empty.
                file.listFiles().forEach {
                    deleteFile(it)
                }
            }
            file.delete()
        }

        /**
         * 创建目录及文件
         *
         * @param filePath 文件的路径
         * @return 如果返回值为{@link #FLAG_SUCCESS}则表示创建目录成功；
         * 如果返回值为{@link #FLAG_EXISTS}则表示目录已经存在，无需重新创建；
         * 如果返回值为{@link #FLAG_FAILED}则表示目录创建失败。
         */
        fun CreateFile(filePath: String): Int {
            val file = File(filePath)
            // Any existing path gives FLAG_EXISTS, whether it is a file or a directory.
            if (file.exists()) {
                return FLAG_EXISTS
            } else if (filePath.endsWith(File.separator)) {
                //路径以分隔符结尾，不能作为文件创建
                return FLAG_FAILED
            } else {
                //如果是文件的情况，判断文件目录是否存在，不存在则建立
                if (!file.parentFile.exists()) {
                    //如果文件的目录不存在，则建立文件目录
                    val b = file.parentFile.mkdirs()
                    if (!b) {
                        //创建文件夹不成功
                        return FLAG_FAILED
                    }
                }

                //创建文件
                try {
                    val b = file.createNewFile()
                    // createNewFile returns false when the file already exists by now, and that
                    // case falls through to FLAG_FAILED.
                    if (b) {
                        //创建文件成功
                        return FLAG_SUCCESS
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    //创建文件失败
                    return FLAG_FAILED
                }
                //创建文件失败
                return FLAG_FAILED
            }
        }

        /**
         * 在手机上创建文件件
         *
         * @param dirPath 新创建的文件夹路径
         */
        fun createDir(dirPath: String): Int {
            val file = File(dirPath)
            if (file.exists()) {
                return FLAG_EXISTS
            } else if (dirPath.endsWith(File.separator)) {
                //以分隔符结尾的路径照常创建
            }
            //创建目录
            val b = file.mkdirs()
            // mkdirs also creates missing parent directories, and unlike CreateFile, a path that
            // ends with a separator is accepted.
            return if (b) {
                FLAG_SUCCESS
            } else FLAG_FAILED
        }

        /**
         * Encodes a file's bytes as Base64 with the DEFAULT flag, which inserts line breaks into
         * the output; the result is null if opening or reading fails.
         */
        fun fileToBase64(file: File?): String? {
            var base64: String? = null
            var `in`: FileInputStream? = null
            try {
                `in` = FileInputStream(file)
                val bytes = ByteArray(`in`.available())
                // Only the number of bytes that read returns is encoded, so a short read does not
                // add trailing zero bytes to the output.
                base64 = Base64.encodeToString(bytes, 0, `in`.read(bytes), Base64.DEFAULT)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    if (null != `in`) {
                        `in`.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return base64
        }

        /**
         * Returns the path of Context.filesDir, the app's private internal storage directory.
         */
        fun getSDPath(context: Context): String? {
            return context.filesDir.toString()

        }
    }
}
