// Stand-in for io.realm.kotlin's RealmExtensions (realm-android-kotlin-extensions 10.19): the
// reified where().
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> {
    return this.where(T::class.java)
}
