/*
 * Adapts the shared Product model to the remote data source. Products are mapped to DcpProduct
 * before sending, and a created product is mapped back from the server response. Deletion passes
 * the id straight through.
 */
package com.zensavo.moduser.api.product.repository

import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRemoteDataSource
import com.zensavo.moduser.api.product.repository.model.mapper.toDcpProduct
import com.zensavo.moduser.api.product.repository.model.mapper.toProduct
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

import io.reactivex.Completable
import io.reactivex.Single

internal class ProductRepositoryImpl(private val productRemoteDataSource: ProductRemoteDataSource) : ProductRepository {
    override fun updateProduct(product: Product): Completable {
        val apiProduct = product.toDcpProduct()
        return productRemoteDataSource.updateProduct(apiProduct)
    }

    override fun deleteProduct(productId: String): Completable {
        return productRemoteDataSource.deleteProduct(productId)
    }

    override fun createProduct(product: Product): Single<Product> {
        val apiProduct = product.toDcpProduct()
        // The mapping back runs only on a successful response; errors from the remote call pass
        // through unchanged.
        return productRemoteDataSource.createProduct(apiProduct).map { it.toProduct() }
    }
}
