package com.zensavo.dralalor.service.core

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

import io.realm.RealmObject

/**
 * [ExclusionStrategy] that is used to prevent [RealmObject] base class attributes from being serialized as part of
 * another object.
 */
class RealmObjectExclusionStrategy : ExclusionStrategy {
    /**
     * Skips only fields declared on RealmObject itself, so the subclass's own fields are still
     * serialized.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaringClass == RealmObject::class.java

    /**
     * Never excludes whole classes; filtering is done per field only.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
