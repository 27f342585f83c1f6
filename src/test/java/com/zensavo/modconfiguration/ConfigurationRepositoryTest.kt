package com.zensavo.modconfiguration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modconfiguration.api.repository.ConfigurationRepositoryImpl
import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSource
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationStubDataSource
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import io.reactivex.Single
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {

    /** The configuration built in the app, counting the requests. */
    class CountingSource(context: Context) : ConfigurationRemoteDataSource {
        private val stub = ConfigurationStubDataSource(context)
        var requests = 0
        override fun getConfiguration(versionName: String, country: String, lang: String): Single<DcpConfiguration> =
            stub.getConfiguration(versionName, country, lang).doOnSubscribe { requests++ }
        override fun getAll(versionName: String): Single<DcpConfiguration> = stub.getAll(versionName)
    }

    @Test
    fun aConfigurationIsFetchedOnceThenReadFromTheCacheUntilCleared() {
        val context: Context = ApplicationProvider.getApplicationContext()
        Realm.init(context)
        val source = CountingSource(context)
        val repository = ConfigurationRepositoryImpl(source, ConfigurationLocalDataSourceImpl(), RealmCacheSystem("configuration"))

        val fetched = repository.getConfiguration("9.0", "FR", "fr").blockingGet()
        val cached = repository.getConfiguration("9.0", "FR", "fr").blockingGet()

        assertEquals(1, source.requests)
        assertEquals(fetched.rcuClientId, cached.rcuClientId)
        assertEquals(fetched.markets.map { it.name }, cached.markets.map { it.name })
        assertTrue(repository.hasConfiguration("9.0", "FR", "fr"))
        assertFalse(repository.hasConfiguration("9.0", "GB", "en"))

        repository.clearConfigurations().blockingAwait()
        assertFalse(repository.hasConfiguration("9.0", "FR", "fr"))
        repository.getConfiguration("9.0", "FR", "fr").blockingGet()
        assertEquals(2, source.requests)
    }
}
