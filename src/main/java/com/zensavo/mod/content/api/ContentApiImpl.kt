/*
 * Implements ContentApi by passing each fetch, reset, lookup and sync call straight to
 * ContentRepository. initialize configures the repository and NavigationManager from the module
 * config and app resources, and must run before moduleConfig or contentNavigator is read.
 */
package com.zensavo.mod.content.api

import android.content.Context

import com.zensavo.aspitefal.R
import com.zensavo.mod.content.data.ContentRepository
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.navigation.ContentNavigationDictionary
import com.zensavo.mod.content.navigation.ContentNavigatorImpl
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modnavigation.service.NavigationManager

class ContentApiImpl(
	private val context: Context,
	private val repository: ContentRepository
) : ContentApi {
	/**
	 * Being lateinit, reading it before initialize throws UninitializedPropertyAccessException;
	 * only initialize may set it.
	 */
	override lateinit var moduleConfig: GSModuleConfig
		private set
	override lateinit var contentNavigator: ContentNavigatorImpl

	override suspend fun fetchContents(
		lang: String,
		keys: List<String>
	) = repository.getSonContents(lang, keys)

	/**
	 * orEmpty maps a null repository result to an empty list, so callers never get null here.
	 */
	override suspend fun fetchContentsByType(
		type: ContentType,
		lang: String?,
		keys: List<String>
	) = repository.loadContentsByType(type, lang, keys).orEmpty()

	override suspend fun executeRequest(key: String) = repository.getContentById(key)

	override suspend fun resetAndReconfigure() {
		repository.refreshAll()
	}

	override fun findContent(lang: String, road: String) = repository.getStepByStepContentByCode(lang, road)

	override suspend fun syncFaqs(faqList: List<ContentType>) = repository.syncContentsByType(faqList)

	override fun initialize(moduleConfig: ContentModuleConfig) {
		this.moduleConfig = moduleConfig

		// Multiplied by 1000L so the product is a Long; a resource value of 3600 becomes 3600000.
		val contentSyncExpirationInterval =
			context.resources.getInteger(R.integer.contents_sync_refresh_interval) * 1000L

		val contentsSyncExpirationInterval = context.resources.getInteger(R.integer.contents_sync_expiration_interval)

		// set the global configuration for the repository
		repository.setupConfig(moduleConfig, contentSyncExpirationInterval)
		// set all the navigation scheme/host for the current app
		val appScheme = context.getString(R.string.app_scheme)
		val appHost = context.getString(R.string.app_host)
		// Runs before getInstance().addDictionary below, so the dictionary joins a manager already
		// given the scheme and host.
		NavigationManager.init(appScheme, appHost)

		contentNavigator = ContentNavigatorImpl()
		NavigationManager.getInstance().addDictionary(
			ContentNavigationDictionary(
				context
			)
		)
	}
}
