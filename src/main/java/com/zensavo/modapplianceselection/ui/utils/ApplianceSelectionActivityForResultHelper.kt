/*
 * Turns an activity-result Intent into one of three typed outcomes: a list of selected appliances,
 * a single deleted appliance, or no result. ForResultData holds three id strings and is
 * Parcelable, so it can travel in array-list extras keyed by ResultApplianceType names.
 * getResultDataFromIntent checks the selection key first, then the deletion key.
 */
package com.zensavo.modapplianceselection.ui.utils

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zensavo.modapplianceselection.ui.extension.ResultApplianceType

object ApplianceSelectionActivityForResultHelper {
  sealed class ForResultDataType {
    class ResultSelectionAppliances(val selectedData: List<ForResultData>) : ForResultDataType()

    class ResultDeletionAppliance(val deletedResultData: ForResultData) : ForResultDataType()

    object NoResult : ForResultDataType()
  }

  data class ForResultData(
    val selectedApplianceId: String,
    val selectedUserApplianceId: String? = null,
    val selectedProductId: String? = null
  ) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null first string becomes ""
     * via orEmpty, so selectedApplianceId is never null.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString().orEmpty(),
      parcel.readString(),
      parcel.readString()
    )

    override fun toString(): String {
      return "$selectedApplianceId - $selectedUserApplianceId - $selectedProductId"
    }

    /**
     * The write order must stay in step with the Parcel constructor, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(selectedApplianceId)
      parcel.writeString(selectedUserApplianceId)
      parcel.writeString(selectedProductId)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<ForResultData> {
      override fun createFromParcel(parcel: Parcel): ForResultData {
        return ForResultData(parcel)
      }

      override fun newArray(size: Int): Array<ForResultData?> {
        return arrayOfNulls(size)
      }
    }
  }

  @JvmStatic
  fun getResultDataFromIntent(data: Intent?): ForResultDataType {
    // If both keys are present, selection wins; a null Intent falls through to NoResult.
    return if (data?.hasExtra(ResultApplianceType.SELECTED_APPLIANCES.name) == true) {
      val selectedData =
        data.getParcelableArrayListExtra<ForResultData>(ResultApplianceType.SELECTED_APPLIANCES.name)
      // A present key with a null list still yields ResultSelectionAppliances with an empty list,
      // not NoResult.
      val list = selectedData?.toList() ?: listOf()
      ForResultDataType.ResultSelectionAppliances(list)
    } else if (data?.hasExtra(ResultApplianceType.DELETED_APPLIANCE.name) == true) {
      val deletedData =
        data.getParcelableArrayListExtra<ForResultData>(ResultApplianceType.DELETED_APPLIANCE.name)
      // The deletion is stored as a list but only its first element is used; a null or empty list
      // gives NoResult.
      deletedData?.firstOrNull()?.let {
        ForResultDataType.ResultDeletionAppliance(it)
      } ?: ForResultDataType.NoResult
    } else {
      ForResultDataType.NoResult
    }
  }
}
