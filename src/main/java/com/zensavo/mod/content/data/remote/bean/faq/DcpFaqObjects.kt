package com.zensavo.mod.content.data.remote.bean.faq

import com.google.gson.annotations.SerializedName
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentRealmString
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.data.remote.bean.BaseObjects
import io.realm.RealmList

/**
 * A FAQ entry of the DCP library; its type is one of the FAQ sections.
 */
class DcpFaqObjects : BaseObjects() {
    @SerializedName("id") var id: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("body") var body: String? = null
    @SerializedName("order") var order: Int = 0
    @SerializedName("domain") var domain: String? = null
    @SerializedName("appliances") var appliances: List<String>? = null
    @SerializedName("sonContents") var sonContents: List<DcpFaqObjects>? = null

    override fun convertToContentObject(): ContentObject = ContentObject().also { content ->
        content.id = id
        content.type = type
        content.contentType = ContentType.FAQ.name
        content.title = title
        content.body = body
        content.order = order
        content.domain = domain
        content.appliances = appliances?.mapTo(RealmList()) { ContentRealmString().apply { setVal(it) } }
        content.sonContents = sonContents?.mapTo(RealmList()) { it.convertToContentObject() }
    }
}
