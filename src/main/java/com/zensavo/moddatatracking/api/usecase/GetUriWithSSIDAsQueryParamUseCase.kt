/*
 * Contract for returning a Uri with an ssid query parameter added.
 */
package com.zensavo.moddatatracking.api.usecase

import android.net.Uri

public interface GetUriWithSSIDAsQueryParamUseCase {

  public fun appendSsidQueryParam(uri: Uri): Uri
}
