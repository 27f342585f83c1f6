package com.zensavo.modapplianceselection

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareStubDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.getRealm
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import io.reactivex.Single
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class KitchenwareCatalogueTest {

    @Test
    fun theCatalogueIsFilteredByApplianceGroupAndKeptInTheLocalStore() {
        val context: Context = ApplicationProvider.getApplicationContext()
        Realm.init(context)
        // The repository as the app's Koin definitions build it in stub mode.
        val repository = KitchenwareRepositoryImpl(KitchenwareLocalDataSource(), KitchenwareStubDataSource(context))

        assertEquals(setOf("KT_PIC", "KT_ERC"), repository.getKitchenwareList("GROUP_COOKEO").blockingGet().map { it.key }.toSet())
        // answered from the group's list stored a moment ago
        assertEquals(listOf("KT_PIC"), repository.getKitchenwareList("GROUP_COOKEO", true).blockingGet().map { it.key })
        assertEquals(listOf("KT_SCALE"), repository.getKitchenwareList("GROUP_COMPANION").blockingGet().map { it.key })
        assertTrue(repository.getKitchenwareList("GROUP_COMPANION").blockingGet().single().isKitchenScale())

        // Every answer was saved locally, one row per kitchenware key.
        assertEquals(setOf("KT_PIC", "KT_ERC", "KT_SCALE"), repository.getAllKitchenware().blockingGet().map { it.key }.toSet())
        assertEquals(3, repository.getAllKitchenware().blockingGet().size)

        val owned = repository.getKitchenwareByKey("KT_ERC", "GROUP_COOKEO").blockingGet().toUserKitchenware("appliance-1")
        assertEquals("GROUP_COOKEO", owned.applianceGroupId)
        assertEquals("KT_ERC", owned.kitchenwareKey)
    }

    @Test
    fun aCatalogueLoadedOnceIsAnsweredFromTheLocalStoreWhileItIsFresh() {
        val context: Context = ApplicationProvider.getApplicationContext()
        Realm.init(context)
        val stub = KitchenwareStubDataSource(context)
        KitchenwareRepositoryImpl(KitchenwareLocalDataSource(), stub).getKitchenwareList("GROUP_COOKEO").blockingGet()
        // The source fails from now on: the list stored a moment ago answers instead
        val failing = object : KitchenwareDataSource by stub {
            override fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): Single<List<Kitchenware>> = Single.error(IOException())
        }

        val cached = KitchenwareRepositoryImpl(KitchenwareLocalDataSource(), failing).getKitchenwareList("GROUP_COOKEO").blockingGet()

        assertEquals(setOf("KT_PIC", "KT_ERC"), cached.map { it.key }.toSet())
    }

    @Test
    fun storingOneGroupsKitchenwareKeepsAnotherGroupsKitchenwareOfTheSameKey() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val local = KitchenwareLocalDataSource()
        fun lid(id: String, group: String): Kitchenware = Gson().fromJson(
                """{"id":"$id","key":"KT_LID","availabilities":[{"compatibilities":[{"applianceGroup":"$group"}]}]}""", Kitchenware::class.java)
        try {
            local.saveKitchenware(listOf(lid("lid-cookeo", "GROUP_COOKEO")))
            local.saveKitchenware(listOf(lid("lid-companion", "GROUP_COMPANION")))

            assertEquals(listOf("lid-cookeo"), local.getKitchenwareList("GROUP_COOKEO", null).blockingGet().filter { it.key == "KT_LID" }.map { it.id })
        } finally {
            getRealm().use { realm -> realm.executeTransaction { it.where(Kitchenware::class.java).equalTo("key", "KT_LID").findAll().deleteAllFromRealm() } }
        }
    }
}
