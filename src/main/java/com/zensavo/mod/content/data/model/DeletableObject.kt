package com.zensavo.mod.content.data.model

/**
 * Marks a Realm object whose dependencies are deleted along with it.
 */
interface DeletableObject {
    fun deleteDependencies()
}
