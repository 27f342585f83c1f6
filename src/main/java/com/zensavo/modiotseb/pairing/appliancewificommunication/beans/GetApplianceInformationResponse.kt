/*
 * Outer information reply, whose only field is the object under the JSON "info" key.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class GetApplianceInformationResponse(@SerializedName("info") val info: GetApplianceInformationSubObjectResponse)
