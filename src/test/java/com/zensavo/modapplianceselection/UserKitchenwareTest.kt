package com.zensavo.modapplianceselection

import androidx.test.core.app.ApplicationProvider
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserKitchenwareTest {

    @Test
    fun theKitchenwareOfEachOwnedApplianceIsSavedListedAndRemoved() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // The store starts empty, whatever earlier tests saved in it
        UserKitchenwareLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(UserKitchenware::class.java) } }
        val source = UserKitchenwareLocalDataSource()
        source.replaceUserKitchenwares("appliance-1", listOf(
                UserKitchenware("KT_PIC", "appliance-1", "GROUP_COOKEO", true),
                UserKitchenware("KT_ERC", "appliance-1", "GROUP_COOKEO", false))).blockingAwait()
        source.replaceUserKitchenwares("appliance-2", listOf(
                UserKitchenware("KT_SCALE", "appliance-2", "GROUP_COMPANION", true))).blockingAwait()

        val first = source.getUserKitchenwares("appliance-1").blockingGet()
        assertEquals(setOf("KT_PIC", "KT_ERC"), first.map { it.kitchenwareKey }.toSet())
        assertEquals(listOf("KT_PIC"), source.getUserKitchenwares("appliance-1", true).blockingGet().map { it.kitchenwareKey })
        assertEquals(listOf("KT_ERC"), source.getUserKitchenwares("appliance-1", false).blockingGet().map { it.kitchenwareKey })
        assertEquals(3, source.allUserKitchenwares.blockingGet().size)

        source.removeUserKitchenwares(first).blockingAwait()
        assertEquals(emptyList<UserKitchenware>(), source.getUserKitchenwares("appliance-1").blockingGet())
        assertEquals(listOf("KT_SCALE"), source.allUserKitchenwares.blockingGet().map { it.kitchenwareKey })
    }
}
