package com.zensavo.dralalor.user.datasource

import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Datasource providing data related to user.
 */
interface AspiUserDataSource {
    /**
     * Checks if the moduser session is valid
     *
     * @return A single emiting a boolean, true if the user still connected
     */
    fun isSessionValid(): Single<Boolean>

    /**
     * Get the user's profile, once the local appliances are synced with its products.
     *
     * @return A Single emitting the profile
     */
    fun getUserProfile(): Single<Profile>

    /**
     * Get the user's products.
     *
     * @return A Single emitting the list of products
     */
    fun getUserProducts(): Single<List<Product>>

    /**
     * Get the products that booked the user
     *
     * @return A Single emitting the list of products
     */
    fun getRegisteredProducts(): Single<List<Product>>

    /**
     * Get the product derived from the user's products
     *
     * @return A Single emitting the product
     */
    fun getAllProducts(): Single<Product>

    /**
     * Get new tokens from moduser.
     *
     * @return A Single of AuthenticationTokens if refresh was successful
     */
    fun getRefreshedTokens(): Single<AuthenticationTokens>

    /**
     * Logout the current user
     *
     * @return A Completable that completes if logout succeeds, or errors if it failed
     */
    fun logout(): Completable

    /**
     * Clear all data inside the User Storage
     *
     * @return A Completable that completes if the data was cleared or errors if it failed
     */
    fun clearUserData(): Completable

    /**
     * Add an Product to moduser
     *
     * @param product Then Product to book on the backend
     *
     * @return A Completable that completes if we successfully booked the Product, or errors
     * if there was something wrong
     */
    fun addProduct(product: Product): Completable

    /**
     * Remove a product from the user's products
     *
     * @param productId The id of the product
     */
    fun removeProduct(productId: String): Completable

    /**
     * Methods to update the robot's name.
     *
     * @param robotName The name of the robot
     *
     * @return A Completable that completes if we successfully renamed the robot, or errors
     * if there was something wrong
     */
    fun renameProduct(robotName: String): Completable

    /**
     * Function used to update the robot's version.
     *
     * @param robotVersion The version to update
     *
     * @return A Completable that completes if we successfully updated the robot version,
     * or errors if there was something wrong
     */
    fun updateProductVersion(robotVersion: String): Completable

    /**
     * Method to update a product in moduser
     *
     * @param product The product
     *
     * @return A Single emitting the product if we successfully updated it, or errors
     * if there was something wrong
     */
    fun updateProduct(product: Product): Single<Product>
}
