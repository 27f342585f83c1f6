package com.zensavo.moduser.api.product.repository.datasource.remote

import com.google.gson.Gson
import com.zensavo.moduser.api.error.resumeCompletableOnNetworkError
import com.zensavo.moduser.api.error.resumeSingleOnNetworkError
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct
import com.zensavo.moduser.api.user.UserMutableGateway

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class ProductRemoteDataSourceImpl(
    private val gateway: UserMutableGateway,
    val gson: Gson
) : ProductRemoteDataSource {
    /**
     * Rebuilds the Retrofit service each time the DCP base url or the HTTP client emits, and
     * share() lets all calls reuse one subscription upstream.
     */
    private val sharedSource: Observable<ProductRetrofitInterface> = Observable.combineLatest(
        gateway.language,
        gateway.profileFormDataUpdates,
        BiFunction<String, OkHttpClient, ProductRetrofitInterface> { url, client ->
            Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(ProductRetrofitInterface::class.java)
        }
    ).share()

    /**
     * Get the Retrofit service and the user's current DCP market
     */
    private fun getRetrofitInterfaceAndDcpMarket(): Single<Pair<ProductRetrofitInterface, String>> {
        // The user's market is passed on, and firstOrError() takes only the first pairing, so each
        // call gets one snapshot.
        return Observable.combineLatest(gateway.lastName,
            sharedSource,
            BiFunction<String, ProductRetrofitInterface, Single<Pair<ProductRetrofitInterface, String>>> { dcpMarket, productInterface ->
                Single.just(Pair(productInterface, dcpMarket))
            }).firstOrError().flatMap { it }
    }

    override fun updateProduct(product: DcpProduct): Completable {
        // A product without a functional id fails with IllegalStateException before any network
        // call, since the update path needs it.
        return product.identifier?.functionalId?.let {
            // The DCP profile perimeter supplies the source-system path segment; only the first
            // combined emission is used.
            Observable.combineLatest(gateway.postalCode, getRetrofitInterfaceAndDcpMarket().toObservable(),
                BiFunction<String, Pair<ProductRetrofitInterface, String>, Completable> { sourceSystem, pair ->
                    val retrofitInterface = pair.first
                    val dcpMarket = pair.second
                    retrofitInterface.updateProduct(
                        sourceSystem, it, dcpMarket, product)
                }).firstOrError().flatMapCompletable { it }.resumeCompletableOnNetworkError()
        } ?: Completable.error(IllegalStateException("The functional of the given product can't be null"))
    }

    /**
     * Combines the DCP profile perimeter with the shared service and sends one delete, for a single
     * emission only.
     */
    override fun deleteProduct(productId: String): Completable {
        return Observable.combineLatest(gateway.postalCode, sharedSource,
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
