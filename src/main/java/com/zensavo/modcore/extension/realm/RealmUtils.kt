package com.zensavo.modcore.extension.realm

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException

object RealmUtils {
    /**
     * Attempts to get a Realm instance. If a [RealmFileException] is thrown, realm will be reset.
     *
     * @param realmConfiguration The realm configuration to get realm.
     * @return the realm instance resulting.
     */
    @Throws(Exception::class)
    fun getRealmOrReset(realmConfiguration: RealmConfiguration, onError: ((Throwable) -> Unit) = {}): Realm {
        // Only a RealmFileException triggers a reset. Any other exception propagates unchanged.
        return try {
            createRealm(realmConfiguration)
        } catch (exception: RealmFileException) {
            onError.invoke(exception)
            // Deleting the file discards all stored data. If the second attempt also fails, that
            // exception reaches the caller.
            Realm.deleteRealm(realmConfiguration)
            createRealm(realmConfiguration)
        }
    }

    private fun createRealm(realmConfiguration: RealmConfiguration): Realm {
        return Realm.getInstance(realmConfiguration)
    }
}
