/*
 * Lazily builds the files and the counter that a MultiProcessCoordinator needs, with the case
 * chosen by d. Mode 0 returns the version file, mode 1 returns a SharedCounter opened over that
 * file, and any other mode returns the lock file. Both files are named by appending e.d or e.e to
 * the absolute path of e.b and are passed to MultiProcessCoordinator.f before being returned.
 */
package androidx.datastore.core

import android.os.ParcelFileDescriptor

import java.io.File

class b(@JvmField val e: MultiProcessCoordinator, @JvmField val d: Int) : () -> Any {
    override fun invoke(): Any {
        return when (d) {
        0 -> {
        val versionFile = File("${e.b.absolutePath}${e.d}")
        MultiProcessCoordinator.f(versionFile)
        versionFile
    }
        1 -> {
        // Shared counter backed by the file of mode 0.
        val sharedCounterFile = b(e, 0)

        val pfd = ParcelFileDescriptor.open(
            sharedCounterFile() as File,
            ParcelFileDescriptor.MODE_CREATE or
                ParcelFileDescriptor.MODE_READ_WRITE
        )
        try {
            SharedCounter.Factory.a(pfd)
        } finally {
            // The descriptor is closed whether the factory call returns or throws.
            pfd.close()
        }
    }
        else -> {
        val lockFile = File("${e.b.absolutePath}${e.e}")
        MultiProcessCoordinator.f(lockFile)
        lockFile
    }
        }
    }
}
