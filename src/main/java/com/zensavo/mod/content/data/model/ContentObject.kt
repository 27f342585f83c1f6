/*
 * Persists one content item in Realm and maps it from JSON through Gson, with each SerializedName
 * key matching its property. The id is the Realm primary key, and the lists hold appliance
 * strings, media, child contents and alert steps. deleteDependencies, from DeletableObject,
 * removes the media and appliance rows that this item owns. The companion holds the raw type
 * strings that ContentType groups, plus strings equal to the property names.
 */
package com.zensavo.mod.content.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Content of several types, see [ContentType].
 * A [ContentObject] links to its children through [sonContents] and to its parent
 * through [parentId], forming a tree of contents.
 */
open class ContentObject : RealmObject(), DeletableObject {

    @PrimaryKey
    @SerializedName("id")
    var id: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("parentId")
    var parentId: String? = null

    @SerializedName("externalLink")
    var externalLink: String? = null

    @SerializedName("body")
    var body: String? = null

    /**
     * Defaults to 0 when the JSON has no order key.
     */
    @SerializedName("order")
    var order: Int = 0

    @SerializedName("domain")
    var domain: String? = null

    @SerializedName("appliances")
    var appliances: RealmList<ContentRealmString>? = null

    @SerializedName("resourceMedias")
    var resourceMedias: RealmList<ContentResourceMedia>? = null

    @SerializedName("sonContents")
    var sonContents: RealmList<ContentObject>? = null

    @SerializedName("nutritionalIndicator")
    var nutritionalIndicator: String? = null

    @SerializedName("hierarchicalPnnsGroup")
    var hierarchicalPnnsGroup: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("code")
    var code: String? = null

    /**
     * Defaults to 0 when the JSON has no timestamp key.
     */
    @SerializedName("timestamp")
    var timestamp: Long = 0

    @SerializedName("state")
    var state: String? = null

    @SerializedName("steps")
    var steps: RealmList<ContentAlertStep>? = null

    /**
     * Removes only resourceMedias and appliances. sonContents, steps and this object itself are
     * not touched here.
     */
    override fun deleteDependencies() {
        // Each media's own dependencies are cleared before the list is deleted. Once
        // deleteAllFromRealm runs, those managed objects are invalid and their links can no longer
        // be read.
        resourceMedias?.let {
            for (contentResourceMedia in it) {
                contentResourceMedia.deleteDependencies()
            }
            it.deleteAllFromRealm()
        }

        // Safe-call: a null list is skipped. An empty list deletes nothing.
        appliances?.deleteAllFromRealm()
    }

    /**
     * Each value is wrapped in braces inside the quotes. For example, id "a1" prints as id='{a1}',
     * and a null title prints as title='{null}'.
     */
    override fun toString(): String {
        return "ContentObject{id='{${id}}', title='{${title}}', type='{${type}}', domain='{${domain}}'}"
    }

    /**
     * Raw type strings. ContentType lists them as its available types, and findByAvailableType
     * matches them exactly.
     */
    companion object {
        const val REPAIR_SERVICE = "repair service"
        const val TYPE_MANUAL = "MANUAL"
        const val TOU = "TOU"
        const val PERSONAL_DATA = "PERSONAL_DATA"
        const val LEGAL_NOTICES = "LEGAL_NOTICES"
        const val MODERATION_POLICY = "MODERATION_POLICY"
        const val TYPE_EXPLANATION = "EXPLANATION"
        const val TYPE_PNNS_DETAILS = "PNNS_DETAILS"
        const val NUTRITIONAL_INDICATOR = "NUTRITIONAL_INDICATOR"
        const val TYPE_EXTERNAL_URL = "EXTERNAL_URL"
        const val TYPE_FAQ_SECTION_1 = "SECTION_1"
        const val TYPE_FAQ_SECTION_2 = "SECTION_2"
        const val TYPE_FAQ_SECTION_3 = "SECTION_3"
        const val TYPE_FAQ_DOCUMENT = "DOCUMENT"
        const val WEBVIEW_FAQ = "WEBVIEW_FAQ"
        const val TYPE_TROUBLESHOOTING = "TROUBLESHOOTING"
        const val TYPE_APPLIANCESHOP = "APPLIANCESHOP"
        const val TYPE_RECIPE_CREATION_URL = "RECIPE_CREATION_URL"
        const val TYPE_RECIPE_REPORT_EMAIL = "RECIPE_REPORT_EMAIL"
        const val TYPE_ALERT_STEP_BY_STEP = "STEP_BY_STEP"

        /**
         * Each string equals the name of a property above.
         */
        const val ID = "id"
        const val CODE = "code"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ORDER = "order"
        const val TYPE = "type"
        const val CONTENT_TYPE = "contentType"
        const val DOMAIN = "domain"
        const val HIERARCHICAL_PNNS_GROUP = "hierarchicalPnnsGroup"
        const val APPLIANCES = "appliances"
        const val STEPS = "steps"
    }
}
