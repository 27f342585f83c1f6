/*
 * Declares the Realm module listing the six content model classes the content module stores.
 */
package com.zensavo.mod.content.api

import com.zensavo.mod.content.data.model.ContentAlertStep
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentRealmString
import com.zensavo.mod.content.data.model.ContentResourceMedia

import io.realm.annotations.RealmModule

/**
 * library = true makes this a Realm library module, which a Realm configuration must name
 * explicitly before these classes can be stored.
 */
@RealmModule(
	classes = arrayOf(
		ContentObject::class,
		ContentResourceMedia::class,
		ContentRealmString::class,
		ContentAlertStep::class,
		ContentAlertStepResourceMedia::class,
		ContentAlertStepResourceMediaUrls::class
	),
	library = true
)
class ContentRealmModule
