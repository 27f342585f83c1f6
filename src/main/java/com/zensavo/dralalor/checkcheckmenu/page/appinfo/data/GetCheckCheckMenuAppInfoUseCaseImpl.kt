/*
 * Gathers build, configuration, locale, device and stored-preference values into label/value rows
 * for the app info page. invoke reads every source when it is called and wraps the finished list
 * in Observable.just. The stream then emits that one list and completes. Later subscribers get the
 * same values without a re-read. Row order follows the listing below, not the AppInfoType
 * declaration order.
 */
package com.zensavo.dralalor.checkcheckmenu.page.appinfo.data

import android.content.Context
import android.os.Build
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase.AppInfoType
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.startup.GSStartupService
import io.reactivex.Observable
import java.text.DateFormat

/**
 * The Context supplies the version name and the IoT string resources. The three injected services
 * supply the version code, configuration and locale fields.
 */
class GetCheckCheckMenuAppInfoUseCaseImpl(
    private val context: Context,
    private val appConfigurationApi: AppConfigurationApi,
    private val localeService: GSLocaleService,
    private val startupService: GSStartupService
) : GetCheckCheckMenuAppInfoUseCase {

    /**
     * The list is built eagerly, so an exception from any getter here is thrown by invoke itself
     * instead of arriving as an onError on the stream. Nullable values, such as a missing
     * environment or an unset notification token, stay as null in their rows.
     */
    override fun invoke(): Observable<List<CheckCheckMenuInfo<AppInfoType>>> {
        // Device joins manufacturer and model with a space. AndroidApi turns release 14 with SDK
        // 34 into "14 (API 34)". CDN becomes "true" or "false". BuildDate formats a fixed
        // millisecond literal with the default locale's short date-time style.
        return Observable.just(
            listOf(
                CheckCheckMenuInfo(AppInfoType.VersionName, context.getVersionName()),
                CheckCheckMenuInfo(AppInfoType.VersionCode, startupService.currentVersionCode.toString()),
                // Build timestamp in milliseconds
                CheckCheckMenuInfo(AppInfoType.BuildDate, DateFormat.getInstance().format(1775563879563L)),
                CheckCheckMenuInfo(AppInfoType.Brand, appConfigurationApi.getBrandName()),
                CheckCheckMenuInfo(AppInfoType.Environment, appConfigurationApi.environment?.name),
                CheckCheckMenuInfo(AppInfoType.Domain, appConfigurationApi.getDomainKey()),
                CheckCheckMenuInfo(AppInfoType.CDN, appConfigurationApi.isCdnEnabled().toString()),
                CheckCheckMenuInfo(AppInfoType.ApiKey, appConfigurationApi.clientId),
                CheckCheckMenuInfo(AppInfoType.Language, localeService.language),
                CheckCheckMenuInfo(AppInfoType.Market, localeService.market),
                CheckCheckMenuInfo(AppInfoType.Device, Build.MANUFACTURER + " " + Build.MODEL),
                CheckCheckMenuInfo(AppInfoType.AndroidApi, Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"),
                CheckCheckMenuInfo(AppInfoType.FirebaseToken, GSGenericPrefHelper.getPrefs().getString("notification_token_to_send", null)),
                CheckCheckMenuInfo(AppInfoType.IotCognitoPoolId, context.getString(R.string.iotPlatformCognitoPoolId)),
                CheckCheckMenuInfo(AppInfoType.IotPoliciesEndpoint, context.getString(R.string.iotPlatformAttachPoliciesEndpoint)),
                CheckCheckMenuInfo(AppInfoType.AppLaunchesCount, GSApplicationPrefHelper.launchesCounter.toString())
            )
        )
    }
}
