package com.zensavo.dralalor.favorite

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.favorite.repository.FavoriteRepositoryImpl
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCaseImpl
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteRepositoryTest {

    @Test
    fun aFavoriteIsStoredListedAndRemovedWhenItsRoomIsEdited() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val repository = FavoriteRepositoryImpl(FavoriteLocalDataSourceImpl())

        repository.save(Favorite("kitchen", "Kitchen", 7L, mutableSetOf(1, 2))).blockingAwait()
        repository.save(Favorite("hall", "Hall", 7L, mutableSetOf(3))).blockingAwait()
        repository.save(Favorite("kitchen", "Kitchen and more", 7L, mutableSetOf(1, 2, 4))).blockingAwait()

        assertEquals(setOf("Kitchen and more", "Hall"), repository.getAll().blockingGet().map { it.name }.toSet())
        assertEquals(setOf(1, 2, 4), repository.findById("kitchen").blockingGet()!!.rooms)

        // Editing room 3 of map 7 removes the favourites that clean it
        runBlocking { RemoveFavoritesOnRoomEditedUseCaseImpl(repository)(7L, intArrayOf(3)) }
        assertNull(repository.findById("hall").blockingGet())
        assertEquals(listOf("kitchen"), repository.getAll().blockingGet().map { it.id })

        // New favourites (id "-1", as the edition creates them) are stored each under an id of its own
        repository.save(Favorite("-1", "Bedroom", 7L, mutableSetOf(5))).blockingAwait()
        repository.save(Favorite("-1", "Office", 7L, mutableSetOf(6))).blockingAwait()
        val all = repository.getAll().blockingGet()
        assertEquals(setOf("Kitchen and more", "Bedroom", "Office"), all.map { it.name }.toSet())
        assertEquals(3, all.map { it.id }.filter { Favorite.isValidId(it) }.toSet().size)
    }
}
