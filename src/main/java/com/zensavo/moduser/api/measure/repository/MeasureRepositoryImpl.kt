/*
 * Implements the empty MeasureRepository and keeps the given MeasureRemoteDataSource in a private
 * property.
 */
package com.zensavo.moduser.api.measure.repository

import com.zensavo.moduser.api.measure.repository.datasource.remote.MeasureRemoteDataSource

class MeasureRepositoryImpl(private val remoteDataSource: MeasureRemoteDataSource) : MeasureRepository {

}
