/*
 * Declares an empty interface, which MeasureRemoteDataSourceImpl implements, with no members.
 */
package com.zensavo.moduser.api.measure.repository.datasource.remote

interface MeasureRemoteDataSource {
}
