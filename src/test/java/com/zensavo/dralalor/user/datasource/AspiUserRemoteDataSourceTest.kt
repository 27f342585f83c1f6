package com.zensavo.dralalor.user.datasource

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.moduser.api.product.repository.ProductRepository
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AspiUserRemoteDataSourceTest {

    /**
     * The last step of a product's creation (the data source's updateProduct) reads the user's profile again from the
     * backend, not from the cache read before the creation, so the welcome that follows a pairing finds the product there.
     */
    @Test
    fun theLastStepOfAProductsCreationReadsTheProfileAgain() {
        val calls = mutableListOf<String>()
        val userApi = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
            calls += method.name
            when (method.name) {
                "clearCachedProfile" -> Completable.complete()
                "getCachedProfile" -> Single.just(Profile())
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserApi
        fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) })
        val source = AspiUserRemoteDataSource(userApi, unused(ProductRepository::class.java), unused(IotAppliancesManager::class.java),
            unused(AppConfigurationApi::class.java), unused(SyncVoiceAssistantsUseCase::class.java))
        val product = Product()

        assertSame(product, (ProfileProductFunction(source, 4)(product) as Single<*>).blockingGet())
        assertEquals(listOf("clearCachedProfile", "getCachedProfile"), calls)
    }
}
