/*
 * Reads the category screen's four navigation arguments from a Bundle into a map and hands them
 * back through typed getters. fromBundle checks the keys in a fixed order and throws
 * IllegalArgumentException at the first required key that is missing. dataType and dataList must
 * also be non-null, while userNickname and currentDomainKey must be present but may hold null.
 * equals, hashCode and toString read through the getters, so they reflect what fromBundle stored.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ApplianceSelectionV3CategoryFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ApplianceSelectionV3CategoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ApplianceSelectionV3CategoryFragmentArgs __result = new ApplianceSelectionV3CategoryFragmentArgs();
    // Sets this class's loader before reading, so the app-defined DataType and
    // CategorySelectionModel values can be rebuilt when the bundle is unparceled.
    bundle.setClassLoader(ApplianceSelectionV3CategoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dataType")) {
      // This tests the DataType class, not the stored value, so it gives the same result on every
      // call; when it passes, the raw value is cast, and a value of another type throws
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(ApplianceSelectionV3OrchestratorFragment.DataType.class) || Serializable.class.isAssignableFrom(ApplianceSelectionV3OrchestratorFragment.DataType.class)) {
        ApplianceSelectionV3OrchestratorFragment.DataType dataType;
        dataType = (ApplianceSelectionV3OrchestratorFragment.DataType) bundle.get("dataType");
        if (dataType == null) {
          throw new IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("dataType", dataType);
      } else {
        throw new UnsupportedOperationException(ApplianceSelectionV3OrchestratorFragment.DataType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"dataType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dataList")) {
      CategorySelectionModel[] dataList;
      // getParcelableArray returns a Parcelable[], which cannot be cast directly to
      // CategorySelectionModel[]. Copying it into a new array of the right type gives a typed
      // array, and arraycopy throws ArrayStoreException if any element is not a
      // CategorySelectionModel.
      Parcelable[] __array = bundle.getParcelableArray("dataList");
      if(__array != null) {
        dataList = new CategorySelectionModel[__array.length];
        System.arraycopy(__array, 0, dataList, 0, __array.length);
      } else {
        dataList = null;
      }
      // A key that holds null becomes dataList = null above and is rejected here; an empty array
      // passes and is stored as it is.
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dataList", dataList);
    } else {
      throw new IllegalArgumentException("Required argument \"dataList\" is missing and does not have an android:defaultValue");
    }
    // userNickname and currentDomainKey must appear as keys, but their values may be null; that
    // null is stored and returned unchanged by the getter.
    if (bundle.containsKey("userNickname")) {
      String userNickname;
      userNickname = bundle.getString("userNickname");
      __result.arguments.put("userNickname", userNickname);
    } else {
      throw new IllegalArgumentException("Required argument \"userNickname\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("currentDomainKey")) {
      String currentDomainKey;
      currentDomainKey = bundle.getString("currentDomainKey");
      __result.arguments.put("currentDomainKey", currentDomainKey);
    } else {
      throw new IllegalArgumentException("Required argument \"currentDomainKey\" is missing and does not have an android:defaultValue");
    }
    // Reached only after all four checks pass, so the map then holds all four keys.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final ApplianceSelectionV3OrchestratorFragment.DataType getDataType() {
    return (ApplianceSelectionV3OrchestratorFragment.DataType) arguments.get("dataType");
  }

  @SuppressWarnings("unchecked")
  public final CategorySelectionModel[] getDataList() {
    return (CategorySelectionModel[]) arguments.get("dataList");
  }

  @SuppressWarnings("unchecked")
  public final String getUserNickname() {
    return (String) arguments.get("userNickname");
  }

  @SuppressWarnings("unchecked")
  public final String getCurrentDomainKey() {
    return (String) arguments.get("currentDomainKey");
  }

  /**
   * Checks each field in turn, comparing key presence first and then the value, and stops at the
   * first mismatch; null matches only null.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplianceSelectionV3CategoryFragmentArgs that = (ApplianceSelectionV3CategoryFragmentArgs) object;
    if (arguments.containsKey("dataType") != that.arguments.containsKey("dataType")) {
      return false;
    }
    if (getDataType() != null ? !getDataType().equals(that.getDataType()) : that.getDataType() != null) {
      return false;
    }
    if (arguments.containsKey("dataList") != that.arguments.containsKey("dataList")) {
      return false;
    }
    if (getDataList() != null ? !getDataList().equals(that.getDataList()) : that.getDataList() != null) {
      return false;
    }
    if (arguments.containsKey("userNickname") != that.arguments.containsKey("userNickname")) {
      return false;
    }
    if (getUserNickname() != null ? !getUserNickname().equals(that.getUserNickname()) : that.getUserNickname() != null) {
      return false;
    }
    if (arguments.containsKey("currentDomainKey") != that.arguments.containsKey("currentDomainKey")) {
      return false;
    }
    if (getCurrentDomainKey() != null ? !getCurrentDomainKey().equals(that.getCurrentDomainKey()) : that.getCurrentDomainKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the four getters in the same order as equals with multiplier 31. Nulls count as 0, and
    // Arrays.hashCode hashes the array's elements. Worked example with every field null: 1 becomes
    // 31, 961, 29791 and finally 923521.
    int result = 1;
    result = 31 * result + (getDataType() != null ? getDataType().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getDataList());
    result = 31 * result + (getUserNickname() != null ? getUserNickname().hashCode() : 0);
    result = 31 * result + (getCurrentDomainKey() != null ? getCurrentDomainKey().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ApplianceSelectionV3CategoryFragmentArgs{"
        + "dataType=" + getDataType()
        + ", dataList=" + getDataList()
        + ", userNickname=" + getUserNickname()
        + ", currentDomainKey=" + getCurrentDomainKey()
        + "}";
  }

  /**
   * Declares only an empty constructor and sets nothing on an args instance.
   */
  public static final class Builder {

    public Builder() {
    }
  }
}
