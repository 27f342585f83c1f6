package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.aspitefal.R

internal class GetAlexaAppToAppLinkingIntentUseCaseImpl(
        context: Context,
        private val appConfigurationApi: AppConfigurationApi
) : GetAlexaAppToAppLinkingIntentUseCase {

    private companion object {
        private const val FRAGMENT = "skill-account-linking-consent"

        private const val ACCOUNT_LINKING_SCOPE = "alexa::skills:account_linking"
        private const val PUBLIC_SKILL_STAGE = "live"
        private const val DEV_SKILL_STAGE = "development"

        private const val AMAZON_DEE_PACKAGE = "com.amazon.dee.app"
        /**
         * invoke compares with a strict greater-than, so an installed version exactly equal to
         * this value gets the OAuth URI.
         */
        private const val AMAZON_DEE_CONSENT_MIN_VERSION = 866607211L
    }

    // Endpoint parameters

    private val packageManager: PackageManager = context.packageManager

    /**
     * Read once at construction, so later changes to isEnabled do not alter this instance's URIs.
     */
    private val skillStage: String =
            if (appConfigurationApi.isEnabled) PUBLIC_SKILL_STAGE else DEV_SKILL_STAGE

    /**
     * Must stay declared above consentUri and amazonOauthUri. Initializers run in order, and
     * appendAccountLinkingParams reads baseUri and skillStage, which would otherwise not be set
     * yet.
     */
    private val baseUri: Uri =
            Uri.Builder().scheme(context.getString(R.string.app_scheme))
                    .authority(context.getString(R.string.app_host))
                    .path(context.getString(R.string.alexa_prefix))
                    .build()

    private val consentUri: Uri =
            Uri.Builder()
                    .scheme("https")
                    .authority("alexa.amazon.com")
                    .path("/spa/skill-account-linking-consent")
                    .appendQueryParameter("fragment", FRAGMENT)
                    .let { appendAccountLinkingParams(it) }
                    .build()

    private val amazonOauthUri: Uri =
            Uri.Builder()
                    .scheme("https")
                    .authority("www.amazon.com")
                    .path("/ap/oa")
                    .let { appendAccountLinkingParams(it) }
                    .build()

    override operator fun invoke(): Intent {
        // A missing package throws NameNotFoundException, which is caught so control falls through
        // to the OAuth Intent. The installed version is checked again on every call.
        try {
            val packageInfo = packageManager.getPackageInfo(AMAZON_DEE_PACKAGE, 0)
            val versionCode = packageInfo.longVersionCode
            if (versionCode > AMAZON_DEE_CONSENT_MIN_VERSION) {
                return Intent(Intent.ACTION_VIEW, Uri.parse(consentUri.toString()))
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            // expected failure case
        }

        return Intent(Intent.ACTION_VIEW, Uri.parse(amazonOauthUri.toString()))
    }

    private fun appendAccountLinkingParams(builder: Uri.Builder): Uri.Builder {
        return builder.appendQueryParameter("fragment", FRAGMENT)
                .appendQueryParameter("client_id", appConfigurationApi.clientId)
                .appendQueryParameter("scope", ACCOUNT_LINKING_SCOPE)
                .appendQueryParameter("skill_stage", skillStage)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", baseUri.toString())
                .appendQueryParameter("state", "test")
    }
}
