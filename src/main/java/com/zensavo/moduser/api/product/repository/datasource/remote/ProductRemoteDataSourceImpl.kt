package com.zensavo.moduser.api.product.repository.datasource.remote

import com.google.gson.Gson
import com.zensavo.moduser.api.error.resumeCompletableOnNetworkError
import com.zensavo.moduser.api.error.resumeSingleOnNetworkError
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct
import com.zensavo.moduser.api.user.UserGateway

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal class ProductRemoteDataSourceImpl(
    private val gateway: UserGateway,
    private val gson: Gson
) : ProductRemoteDataSource {
    /**
     * Rebuilds the Retrofit service each time the opt-in state or profile form data emits, and
     * share() lets all calls reuse one subscription upstream.
     */
    private val sharedSource: Observable<ProductRetrofitInterface> = Observable.combineLatest(
        gateway.getOptInState(),
        gateway.getProfileFormDataUpdates(),
        BiFunction<Any, Any, ProductRetrofitInterface> { _, _ ->
            app.remote.retrofit.RetrofitServiceFactory.getInstance(gson).create(ProductRetrofitInterface::class.java)
        }
    ).share()

    /**
     * Get the Retrofit service and the user's current DCP market
     */
    private fun getRetrofitInterfaceAndDcpMarket(): Single<Pair<ProductRetrofitInterface, String>> {
        // The value from getUserId() is passed on as the market, and firstOrError() takes only the
        // first pairing, so each call gets one snapshot.
        return Observable.combineLatest(gateway.getUserId(),
            sharedSource,
            BiFunction<String, ProductRetrofitInterface, Single<Pair<ProductRetrofitInterface, String>>> { dcpMarket, productInterface ->
                Single.just(Pair(productInterface, dcpMarket))
            }).firstOrError().flatMap { it }
    }

    override fun updateProduct(product: DcpProduct): Completable {
        // A product without a functional id fails with IllegalStateException before any network
        // call, since the update path needs it.
        return product.identifier?.functionalId?.let {
            // The registration state supplies the source-system path segment; only the first
            // combined emission is used.
            Observable.combineLatest(gateway.getRegistrationState(), getRetrofitInterfaceAndDcpMarket().toObservable(),
                BiFunction<String, Pair<ProductRetrofitInterface, String>, Completable> { sourceSystem, pair ->
                    val retrofitInterface = pair.first
                    val dcpMarket = pair.second
                    retrofitInterface.updateProduct(
                        sourceSystem, it, dcpMarket, product)
                }).firstOrError().flatMapCompletable { it }.resumeCompletableOnNetworkError()
        } ?: Completable.error(IllegalStateException("The functional of the given product can't be null"))
    }

    /**
     * Combines the registration state with the shared service and sends one delete, for a single
     * emission only.
     */
    override fun deleteProduct(productId: String): Completable {
        return Observable.combineLatest(gateway.getRegistrationState(), sharedSource,
            BiFunction<String, ProductRetrofitInterface, Completable> { sourceSystem, productRetrofitInterface ->
                productRetrofitInterface.deleteProduct(
                    sourceSystem, productId)
            }).firstOrError().flatMapCompletable { it }.resumeCompletableOnNetworkError()
    }

    /**
     * The returned Single emits the product as the server sent it back.
     */
    override fun createProduct(product: DcpProduct): Single<DcpProduct> {
        return getRetrofitInterfaceAndDcpMarket()
            .flatMap { pair -> pair.first.createProduct(pair.second, product) }.resumeSingleOnNetworkError()
    }
}
