/*
 * Stores, as a Realm object linked from a notification event, a list of voice assistant product
 * type codes; @Required makes Realm reject null entries in that list.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.realmmodel

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField
import io.realm.annotations.Required

@RealmClass
open class CacheVoiceAssistantsNotificationCategory: RealmModel {
    companion object {
        const val VOICE_ASSISTANT_PRODUCT_TYPES = "voice_assistant_product_types"
    }

    //********** -*- Attributes -*- ***************

    @RealmField
    @Required
    var voiceAssistantProductTypes: RealmList<Int> = RealmList()
}
