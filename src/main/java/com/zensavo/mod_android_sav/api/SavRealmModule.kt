package com.zensavo.mod_android_sav.api

import com.zensavo.mod_android_sav.api.beans.SavDataRoot
import com.zensavo.mod_android_sav.api.beans.SavMeta
import com.zensavo.mod_android_sav.api.beans.SavObjects
import com.zensavo.mod_android_sav.api.beans.SavRealmString
import com.zensavo.mod_android_sav.api.beans.SavResourceMedias
import io.realm.annotations.RealmModule

/**
 * Schema of the after-sales database: the synced after-sales classes.
 */
@RealmModule(
    library = true,
    classes = [SavDataRoot::class, SavObjects::class, SavResourceMedias::class, SavRealmString::class, SavMeta::class]
)
class SavRealmModule
