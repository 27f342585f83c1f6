package com.zensavo.mod.content.util

import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.remote.bean.BaseObjects

object ModelUtil {
    /** Maps remote beans to the stored content model; a null list gives no contents. */
    @JvmStatic
    fun convertObjectsToContent(objects: List<BaseObjects>?): List<ContentObject> =
        objects.orEmpty().map { it.convertToContentObject() }
}
