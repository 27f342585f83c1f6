/*
 * Declares a Retrofit service interface with no endpoint methods.
 */
package com.zensavo.moduser.api.measure.repository.datasource.remote

interface MeasureRetrofitInterface {
}
