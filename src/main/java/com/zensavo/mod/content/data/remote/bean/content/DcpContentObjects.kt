package com.zensavo.mod.content.data.remote.bean.content

import com.google.gson.annotations.SerializedName
import com.zensavo.mod.content.data.model.ContentAlertStep
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentRealmString
import com.zensavo.mod.content.data.model.ContentResourceMedia
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.data.remote.bean.BaseObjects
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqResourceMedias
import io.realm.RealmList

/**
 * A content as the DCP contents and step-by-step services send it; its content type is the
 * [ContentType] whose types hold its type.
 */
class DcpContentObjects : BaseObjects() {
    @SerializedName("id") var id: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("code") var code: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("body") var body: String? = null
    @SerializedName("externalLink") var externalLink: String? = null
    @SerializedName("order") var order: Int = 0
    @SerializedName("domain") var domain: String? = null
    @SerializedName("brand") var brand: String? = null
    @SerializedName("hierarchicalPnnsGroup") var hierarchicalPnnsGroup: String? = null
    @SerializedName("appliances") var appliances: List<String>? = null
    @SerializedName("steps") var steps: List<DcpAlertContentStepObject>? = null
    @SerializedName("resourceMedias") var resourceMedias: List<DcpFaqResourceMedias>? = null
    @SerializedName("sonContents") var sonContents: List<DcpContentObjects>? = null

    override fun convertToContentObject(): ContentObject = ContentObject().also { content ->
        content.id = id
        content.type = type
        content.contentType = type?.let { ContentType.findByAvailableType(it)?.name }
        content.code = code
        content.title = title
        content.description = description
        content.body = body
        content.externalLink = externalLink
        content.order = order
        content.domain = domain
        content.brand = brand
        content.hierarchicalPnnsGroup = hierarchicalPnnsGroup
        content.appliances = appliances?.mapTo(RealmList()) { ContentRealmString().apply { setVal(it) } }
        content.steps = steps?.mapTo(RealmList()) { it.toContentAlertStep() }
        content.sonContents = sonContents?.mapTo(RealmList()) { it.convertToContentObject() }
        content.resourceMedias = resourceMedias?.mapTo(RealmList()) { media ->
            ContentResourceMedia().apply {
                id = media.mediaId
                thumbs = media.thumbnails
                resourceUri = media.resourceUri
                isCoverMedia = media.coverMedia
                tags = media.tags?.mapTo(RealmList()) { ContentRealmString().apply { setVal(it) } }
            }
        }
    }

    private fun DcpAlertContentStepObject.toContentAlertStep() = ContentAlertStep().also { step ->
        step.setDescription(description)
        step.setVideoUrl(videoUrl)
        step.setRedirectUrl(redirectUrl)
        step.setRedirectUrlLabel(redirectUrlLabel)
        step.setResourceMedias(resourceMedias?.mapTo(RealmList()) { media ->
            ContentAlertStepResourceMedia().apply {
                setMedia(media.media?.let { urls ->
                    ContentAlertStepResourceMediaUrls().apply {
                        setOriginal(urls.original)
                        setThumbnail(urls.thumbnail)
                        setOriginalFilename(urls.originalFilename)
                    }
                })
            }
        })
    }
}
