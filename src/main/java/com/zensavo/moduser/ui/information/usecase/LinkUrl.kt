package com.zensavo.moduser.ui.information.usecase

/**
 * A configured link of the user pages: its address and the API key it is opened with, as
 * [FetchLinkUrlUseCase] gives them by link type.
 */
data class LinkUrl(val url: String?, val apiKey: String?)
