// Stand-in for Salesforce Marketing Cloud's MarketingCloudConfig (not served): the push module's
// settings as the app sets them.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(b: Builder) {
    val applicationId = b.applicationId
    val accessToken = b.accessToken
    val analyticsEnabled = b.analyticsEnabled
    val marketingCloudServerUrl = b.marketingCloudServerUrl
    val notificationCustomizationOptions = b.notificationCustomizationOptions
    val urlHandler = b.urlHandler

    class Builder {
        internal var applicationId = ""
        internal var accessToken = ""
        internal var analyticsEnabled = false
        internal var marketingCloudServerUrl = ""
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        internal var urlHandler: UrlHandler? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationCustomizationOptions = value }
        fun setUrlHandler(value: UrlHandler) = apply { urlHandler = value }
        fun build(context: Context) = MarketingCloudConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
