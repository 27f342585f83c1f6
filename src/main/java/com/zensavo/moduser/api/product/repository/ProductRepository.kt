/*
 * Declares product creation, deletion and update as RxJava calls; only creation emits the
 * resulting product back.
 */
package com.zensavo.moduser.api.product.repository

import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

import io.reactivex.Completable
import io.reactivex.Single

interface ProductRepository {
    fun createProduct(product: Product): Single<Product>
    fun deleteProduct(productId: String): Completable
    fun updateProduct(product: Product): Completable
}
