/*
 * Supplies a store's file connection lazily, with the case chosen by d. In mode 0 the storage file
 * is resolved to its canonical form and its absolute path is added to the shared set FileStorage.d
 * while holding the FileStorage.e lock. A FileStorageConnection is then built whose onClose
 * removes that same path under the same lock, so each registration is paired with a release. Every
 * other mode returns e() on the value of e.j.
 */
package androidx.datastore.core

import java.io.File

/**
 * Mode 0 opens a connection to the store's file, any other mode delegates to the existing connection.
 */
class a<T>(
    @JvmField val e: DataStoreImpl<T>,
    @JvmField val d: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (d) {
        0 -> {
        val fileStorage = e.a
        // The canonical form makes different spellings of one path map to the same key in the
        // active set.
        val file = fileStorage.c().canonicalFile

        synchronized(FileStorage.e) {
            val absolutePath = file.absolutePath
            val activeFiles = FileStorage.d
            // If the path is already registered, this throws IllegalStateException before any
            // connection or coordinator is created.
            check(!activeFiles.contains(absolutePath)) {
                "There are multiple DataStores active for the same file: $absolutePath. " +
                    "You should either maintain your DataStore as a singleton or confirm that " +
                    "there is no two DataStore's active on the same file (by confirming that " +
                    "the scope is cancelled)."
            }
            activeFiles.add(absolutePath)
        }

        val coordinator = fileStorage.b(file)
        FileStorageConnection(
            file = file,
            serializer = fileStorage.a,
            coordinator = coordinator,
            onClose = {
                synchronized(FileStorage.e) { FileStorage.d.remove(file.absolutePath) }
            }
        )
    }
        else -> e.j.value.e()
        }
    }
}
