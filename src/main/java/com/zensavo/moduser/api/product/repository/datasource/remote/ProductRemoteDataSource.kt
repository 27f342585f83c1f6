/*
 * Remote product operations on the DcpProduct wire model; deletion needs only an id, while
 * creation returns the server's product.
 */
package com.zensavo.moduser.api.product.repository.datasource.remote

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct

import io.reactivex.Completable
import io.reactivex.Single

internal interface ProductRemoteDataSource {
    fun updateProduct(product: DcpProduct): Completable
    fun deleteProduct(productId: String): Completable
    fun createProduct(product: DcpProduct): Single<DcpProduct>
}
