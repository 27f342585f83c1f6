/*
 * Returns the given Uri rebuilt with an ssid query parameter read from the module configuration.
 */
package com.zensavo.moddatatracking.api.usecase

import android.net.Uri

import com.zensavo.moddatatracking.api.FenlaVelApi

internal class GetUriWithSSIDAsQueryParamUseCaseImpl(
  private val fenlaVelApi: FenlaVelApi,
) : GetUriWithSSIDAsQueryParamUseCase {

  override fun appendSsidQueryParam(uri: Uri): Uri {
    // Appending keeps any ssid already in the Uri, so both values then appear.
    return uri.buildUpon()
        .appendQueryParameter("ssid", fenlaVelApi.moduleConfig.ssid)
        .build()
  }
}
