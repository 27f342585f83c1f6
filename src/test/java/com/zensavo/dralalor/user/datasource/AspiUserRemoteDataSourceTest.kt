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
     * backend, not from the cache read before the creation, so the welcome that follows a pairing finds the product there;
     * a product's removal clears that cache once the backend deleted it, so the welcome that follows finds it gone.
     */
    @Test
    fun aProductsCreationAndRemovalLeaveTheProfileToBeReadAgain() {
        val calls = mutableListOf<String>()
        fun <T> answering(type: Class<T>, vararg answers: Pair<String, Any>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += method.name
            answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name)
        })
        val source = AspiUserRemoteDataSource(
            answering(UserApi::class.java, "clearCachedProfile" to Completable.complete(), "getCachedProfile" to Single.just(Profile())),
            answering(ProductRepository::class.java, "deleteProduct" to Completable.complete()),
            answering(IotAppliancesManager::class.java, "reset" to Completable.complete()),
            answering(AppConfigurationApi::class.java), answering(SyncVoiceAssistantsUseCase::class.java))
        val product = Product()

        assertSame(product, (ProfileProductFunction(source, 4)(product) as Single<*>).blockingGet())
        assertEquals(listOf("clearCachedProfile", "getCachedProfile"), calls)
        calls.clear()
        source.removeProduct("product-1").blockingAwait()
        assertEquals(listOf("deleteProduct", "clearCachedProfile", "reset"), calls)
    }

    /** Adding a product (the robot saved after a pairing or a rename) keeps the user signed in: its last step clears the cached profile. */
    @Test
    fun addingAProductKeepsTheUserSignedIn() {
        val calls = mutableListOf<String>()
        fun <T> answering(type: Class<T>, vararg answers: Pair<String, Any>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += method.name
            answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name)
        })
        val source = AspiUserRemoteDataSource(
            answering(UserApi::class.java, "clearCachedProfile" to Completable.complete(), "logout" to Completable.complete()),
            answering(ProductRepository::class.java, "updateProduct" to Completable.complete()),
            answering(IotAppliancesManager::class.java, "recordProduct" to Completable.complete(), "getAppliances" to emptyList<Any>()),
            answering(AppConfigurationApi::class.java), answering(SyncVoiceAssistantsUseCase::class.java))

        source.addProduct(Product()).blockingAwait()
        assertEquals(listOf("updateProduct", "recordProduct", "clearCachedProfile", "getAppliances"), calls)
    }
}
