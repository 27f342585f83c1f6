package com.zensavo.moduser.ui.information.model

/**
 * Data class holding the DCP API key and its URLs map
 */
internal data class DcpLinkUrl(val apiKey: String, val urlsMap: HashMap<*, *>)
