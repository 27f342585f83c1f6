package com.zensavo.mod.content.api

import com.zensavo.mod.content.data.ContentsRepository
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.navigation.ContentNavigatorImpl
import com.zensavo.modcore.GSModuleConfig
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

/**
 * moduleConfig and contentNavigator are only usable after initialize has run.
 */
interface ContentApi {
	val moduleConfig: GSModuleConfig
	val contentNavigator: ContentNavigatorImpl

	/**
	 * This method fetches all the contents matching the keys provided
	 */
	suspend fun fetchContents(lang: String, keys: List<String>): List<ContentObject>?

	/**
	 * This method helps fetch all the contents of the type provided and matching the keys provided
	 */
	suspend fun fetchContentsByType(type: ContentType, lang: String?, keys: List<String>): List<ContentObject>

	/**
	 * fetch content of the key provided
	 */
	suspend fun executeRequest(key: String): ContentObject?

	/**
	 * Deletes all the information saved in the database and fetch all the information set
	 */
	suspend fun resetAndReconfigure()

	/**
	 * Resolves a step-by-step content by its code: the stored copy first, then the remote one.
	 */
	fun findContent(lang: String, road: String): Flow<ContentObject>

	/**
	 * This method initialises the UI module to the current values that should be used.
	 */
	fun initialize(moduleConfig: ContentModuleConfig)

	/**
	 * Fetches the contents of the given types and saves them to the database
	 */
	suspend fun syncFaqs(faqList: List<ContentType>)

	/**
	 * The contents through callbacks, for the screens that load them so.
	 */
	val contentsRepository: ContentsRepository get() = ContentsRepository(this)

	companion object {
		/**
		 * The content module the app's Koin context holds.
		 */
		@JvmStatic
		fun getInstance(): ContentApi = KoinJavaComponent.get(ContentApi::class.java)
	}
}
