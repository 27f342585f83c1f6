/*
 * Appliance details from the JSON keys "mac" and "version". Both are nullable, so callers must
 * accept missing values.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class GetApplianceInformationSubObjectResponse(@SerializedName("mac") val macAddress: String?,
                                                    @SerializedName("version") val firmwareVersion: String?)
