/*
 * A Gson exclusion rule that drops only the fields declared on RealmObject itself and skips no
 * class.
 */
package com.zensavo.modiotseb.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import io.realm.RealmObject

internal class GetGsonExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.declaringClass == RealmObject::class.java
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
