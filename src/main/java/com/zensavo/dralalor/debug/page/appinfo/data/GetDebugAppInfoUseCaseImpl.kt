/*
 * Gathers a fixed set of build, configuration, locale, device and stored-preference values into
 * labelled debug entries and hands them out as a one-item Observable. A caller invokes it, then
 * subscribes to receive the list. No state is kept between calls: each value is read while invoke
 * runs, from the injected services, the Android build constants, string resources and static
 * preference helpers.
 */
package com.zensavo.dralalor.debug.page.appinfo.data

import android.content.Context
import android.os.Build

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.startup.GSStartupService

import io.reactivex.Observable

import java.text.SimpleDateFormat

/**
 * Needs an Android Context for the version name and the IoT string resources; the other three
 * collaborators supply configuration, locale and version-code values.
 */
class GetDebugAppInfoUseCaseImpl(
    private val context: Context,
    private val appConfigurationApi: AppConfigurationApi,
    private val localeService: GSLocaleService,
    private val startupService: GSStartupService,
) : GetDebugAppInfoUseCase {
    /**
     * Returns seventeen entries, one per AppInfoType in declaration order. Values stay as strings:
     * CDN shows "true" or "false", Device joins manufacturer and model with a space, and
     * AndroidApi reads like "13 (API 33)". Environment is null when
     * appConfigurationApi.environment is null, and FirebaseToken is null when the preference key
     * holds nothing. BuildDate formats a fixed millisecond timestamp with the device's default
     * date-time format, so its text varies with locale, not with the build.
     */
    override fun invoke(): Observable<List<GetDebugInfoUseCase.DebugInfo<GetDebugAppInfoUseCase.AppInfoType>>> {
        // Observable.just takes a list built right here, so the values are captured when invoke is
        // called, not at subscription; every subscriber to this Observable gets that same
        // snapshot, followed by completion.
        return Observable.just(
            listOf(
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.VersionName,
                    context.getVersionName(),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.VersionCode,
                    startupService.currentVersionCode.toString(),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.BuildDate,
                    SimpleDateFormat.getInstance().format(1666781205734L),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.Brand,
                    appConfigurationApi.getBrandName(),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.Environment,
                    appConfigurationApi.environment?.name,
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.Domain,
                    appConfigurationApi.getDomainKey(),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.CDN,
                    appConfigurationApi.isCdnEnabled().toString(),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.ApiKey,
                    appConfigurationApi.clientId,
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.Language,
                    localeService.language,
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.Market,
                    localeService.market,
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.Device,
                    "${Build.MANUFACTURER} ${Build.MODEL}",
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.AndroidApi,
                    "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.FirebaseToken,
                    GSGenericPrefHelper.getPrefs().getString("notification_token_to_send", null),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.IotCognitoPoolId,
                    context.getString(R.string.iotPlatformCognitoPoolId),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.IotMqttEndpoint,
                    context.getString(R.string.iotPlatformMqttEndpoint),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.IotPoliciesEndpoint,
                    context.getString(R.string.iotPlatformAttachPoliciesEndpoint),
                ),
                GetDebugInfoUseCase.DebugInfo(
                    GetDebugAppInfoUseCase.AppInfoType.AppLaunchesCount,
                    GSApplicationPrefHelper.launchesCounter.toString(),
                ),
            ),
        )
    }
}
