/*
 * Declares three Retrofit GET endpoints, each returning an RxJava Single that emits one parsed
 * body or an error; step-by-step contents alone come without a DataRoot wrapper.
 */
package com.zensavo.mod.content.api

import com.zensavo.mod.content.data.remote.bean.DataRoot
import com.zensavo.mod.content.data.remote.bean.content.DcpContentObjects
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqObjects

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitContentInterface {
	/**
	 * Paged by page and size; Retrofit omits the type parameter when faqType is null.
	 */
	@GET("/common-api/v2/sync/libraries/0")
	fun getFaqs(
		@Query("lang") lang: String,
		@Query("market") market: String,
		@Query("type") faqType: String?,
		@Query("page") currentPage: Int,
		@Query("size") pageSize: Int
	): Single<DataRoot<DcpFaqObjects>>

	@GET("/common-api/v4/contents/step-by-steps")
	fun getStepByStepContents(
		@Query("code") bp6Code: String,
		@Query("appliance") productId: String,
		@Query("market") market: String,
		@Query("lang") language: String
	): Single<DcpContentObjects>

	/**
	 * Each typeFilters entry is sent as a repeated types parameter, e.g. types=A&types=B.
	 */
	@GET("/common-api/v3/sync/contents/0")
	fun getContents(
		@Query("lang") lang: String,
		@Query("market") market: String,
		@Query("types") typeFilters: List<String>,
		@Query("hierarchicalPnnsGroup") pnns: String?,
		@Query("domain") domain: String
	): Single<DataRoot<DcpContentObjects>>
}
