/*
 * Reads the appliance edition screen's navigation arguments out of a Bundle into a map and hands
 * them back through typed getters. fromBundle checks the keys in a fixed order and throws at the
 * first required key that is absent. applianceCapacity and preselectedKitchenwareKeys are optional
 * and are stored as null when absent. The getters cast the map values back to their types, and
 * equals, hashCode and toString all read through those getters, so every one of them reflects what
 * fromBundle put in the map.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ApplianceSelectionV3ApplianceEditionFragmentArgs implements NavArgs {
  /**
   * Keyed by the same names as the bundle keys; primitive values are held boxed, as Integer and
   * Boolean.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ApplianceSelectionV3ApplianceEditionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ApplianceSelectionV3ApplianceEditionFragmentArgs __result = new ApplianceSelectionV3ApplianceEditionFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so that bundle.get can
    // rebuild the app-defined ApplianceCapacity object; without it, unparceling that type can fail
    // to find the class.
    bundle.setClassLoader(ApplianceSelectionV3ApplianceEditionFragmentArgs.class.getClassLoader());
    // A missing key and a null value are separate failures: an absent applianceId gives the
    // "required argument" error, while a present key holding null gives the "non-null" error.
    // applianceName and domainName follow the same two checks.
    if (bundle.containsKey("applianceId")) {
      String applianceId;
      applianceId = bundle.getString("applianceId");
      if (applianceId == null) {
        throw new IllegalArgumentException("Argument \"applianceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("applianceId", applianceId);
    } else {
      throw new IllegalArgumentException("Required argument \"applianceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("applianceName")) {
      String applianceName;
      applianceName = bundle.getString("applianceName");
      if (applianceName == null) {
        throw new IllegalArgumentException("Argument \"applianceName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("applianceName", applianceName);
    } else {
      throw new IllegalArgumentException("Required argument \"applianceName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("domainName")) {
      String domainName;
      domainName = bundle.getString("domainName");
      if (domainName == null) {
        throw new IllegalArgumentException("Argument \"domainName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("domainName", domainName);
    } else {
      throw new IllegalArgumentException("Required argument \"domainName\" is missing and does not have an android:defaultValue");
    }
    // imageUrl must be present as a key but, unlike the three strings above, may hold null; that
    // null is stored and later returned by getImageUrl.
    if (bundle.containsKey("imageUrl")) {
      String imageUrl;
      imageUrl = bundle.getString("imageUrl");
      __result.arguments.put("imageUrl", imageUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
    }
    // getInt returns 0 for a missing key, so only this containsKey check makes imageHeight
    // required; the value is stored boxed as an Integer.
    if (bundle.containsKey("imageHeight")) {
      int imageHeight;
      imageHeight = bundle.getInt("imageHeight");
      __result.arguments.put("imageHeight", imageHeight);
    } else {
      throw new IllegalArgumentException("Required argument \"imageHeight\" is missing and does not have an android:defaultValue");
    }
    // getBoolean returns false when the key is absent, so presence is enforced by containsKey here
    // and for shouldShowRemoveButton below.
    if (bundle.containsKey("shouldShowDetailInformation")) {
      boolean shouldShowDetailInformation;
      shouldShowDetailInformation = bundle.getBoolean("shouldShowDetailInformation");
      __result.arguments.put("shouldShowDetailInformation", shouldShowDetailInformation);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldShowDetailInformation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shouldShowRemoveButton")) {
      boolean shouldShowRemoveButton;
      shouldShowRemoveButton = bundle.getBoolean("shouldShowRemoveButton");
      __result.arguments.put("shouldShowRemoveButton", shouldShowRemoveButton);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldShowRemoveButton\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("applianceCapacity")) {
      // This tests the ApplianceCapacity type itself, not the stored value, so it gives the same
      // answer on every call; when it passes, the raw value is cast, and a value of another type
      // would throw ClassCastException.
      if (Parcelable.class.isAssignableFrom(ApplianceCapacity.class) || Serializable.class.isAssignableFrom(ApplianceCapacity.class)) {
        ApplianceCapacity applianceCapacity;
        applianceCapacity = (ApplianceCapacity) bundle.get("applianceCapacity");
        __result.arguments.put("applianceCapacity", applianceCapacity);
      } else {
        throw new UnsupportedOperationException(ApplianceCapacity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent applianceCapacity is stored as an explicit null entry, so the key still exists
      // in the map and equals treats it the same as a present key holding null.
      __result.arguments.put("applianceCapacity", null);
    }
    // Optional array: both an absent key and a present null value end up as a null entry under
    // this key.
    if (bundle.containsKey("preselectedKitchenwareKeys")) {
      String[] preselectedKitchenwareKeys;
      preselectedKitchenwareKeys = bundle.getStringArray("preselectedKitchenwareKeys");
      __result.arguments.put("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
    } else {
      __result.arguments.put("preselectedKitchenwareKeys", null);
    }
    // Reached only when every required check passed, so the map then holds all nine keys, the
    // optional ones possibly mapped to null.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getApplianceId() {
    return (String) arguments.get("applianceId");
  }

  @SuppressWarnings("unchecked")
  public final String getApplianceName() {
    return (String) arguments.get("applianceName");
  }

  @SuppressWarnings("unchecked")
  public final String getDomainName() {
    return (String) arguments.get("domainName");
  }

  @SuppressWarnings("unchecked")
  public final String getImageUrl() {
    return (String) arguments.get("imageUrl");
  }

  @SuppressWarnings("unchecked")
  public final int getImageHeight() {
    // Unboxes the Integer stored by fromBundle; if the key were absent, the null would make this
    // unboxing throw NullPointerException. The boolean getters below unbox the same way.
    return (int) arguments.get("imageHeight");
  }

  @SuppressWarnings("unchecked")
  public final boolean getShouldShowDetailInformation() {
    return (boolean) arguments.get("shouldShowDetailInformation");
  }

  @SuppressWarnings("unchecked")
  public final boolean getShouldShowRemoveButton() {
    return (boolean) arguments.get("shouldShowRemoveButton");
  }

  @SuppressWarnings("unchecked")
  public final ApplianceCapacity getApplianceCapacity() {
    return (ApplianceCapacity) arguments.get("applianceCapacity");
  }

  @SuppressWarnings("unchecked")
  public final String[] getPreselectedKitchenwareKeys() {
    return (String[]) arguments.get("preselectedKitchenwareKeys");
  }

  /**
   * For each field it compares key presence first and then the value, returning false at the first
   * difference. Strings and ApplianceCapacity use equals, and null matches only null.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplianceSelectionV3ApplianceEditionFragmentArgs that = (ApplianceSelectionV3ApplianceEditionFragmentArgs) object;
    if (arguments.containsKey("applianceId") != that.arguments.containsKey("applianceId")) {
      return false;
    }
    if (getApplianceId() != null ? !getApplianceId().equals(that.getApplianceId()) : that.getApplianceId() != null) {
      return false;
    }
    if (arguments.containsKey("applianceName") != that.arguments.containsKey("applianceName")) {
      return false;
    }
    if (getApplianceName() != null ? !getApplianceName().equals(that.getApplianceName()) : that.getApplianceName() != null) {
      return false;
    }
    if (arguments.containsKey("domainName") != that.arguments.containsKey("domainName")) {
      return false;
    }
    if (getDomainName() != null ? !getDomainName().equals(that.getDomainName()) : that.getDomainName() != null) {
      return false;
    }
    if (arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (arguments.containsKey("imageHeight") != that.arguments.containsKey("imageHeight")) {
      return false;
    }
    if (getImageHeight() != that.getImageHeight()) {
      return false;
    }
    if (arguments.containsKey("shouldShowDetailInformation") != that.arguments.containsKey("shouldShowDetailInformation")) {
      return false;
    }
    if (getShouldShowDetailInformation() != that.getShouldShowDetailInformation()) {
      return false;
    }
    if (arguments.containsKey("shouldShowRemoveButton") != that.arguments.containsKey("shouldShowRemoveButton")) {
      return false;
    }
    if (getShouldShowRemoveButton() != that.getShouldShowRemoveButton()) {
      return false;
    }
    if (arguments.containsKey("applianceCapacity") != that.arguments.containsKey("applianceCapacity")) {
      return false;
    }
    if (getApplianceCapacity() != null ? !getApplianceCapacity().equals(that.getApplianceCapacity()) : that.getApplianceCapacity() != null) {
      return false;
    }
    if (arguments.containsKey("preselectedKitchenwareKeys") != that.arguments.containsKey("preselectedKitchenwareKeys")) {
      return false;
    }
    if (getPreselectedKitchenwareKeys() != null ? !getPreselectedKitchenwareKeys().equals(that.getPreselectedKitchenwareKeys()) : that.getPreselectedKitchenwareKeys() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds each getter value in the same order as equals: result = 31 * result + fieldHash, where
    // null counts as 0 and a true flag as 1. Worked from 1: four null strings give 31^4 = 923521,
    // then imageHeight 2 gives 923521 * 31 + 2 = 28629153. Later steps wrap around in int
    // arithmetic.
    int result = 1;
    result = 31 * result + (getApplianceId() != null ? getApplianceId().hashCode() : 0);
    result = 31 * result + (getApplianceName() != null ? getApplianceName().hashCode() : 0);
    result = 31 * result + (getDomainName() != null ? getDomainName().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + getImageHeight();
    result = 31 * result + (getShouldShowDetailInformation() ? 1 : 0);
    result = 31 * result + (getShouldShowRemoveButton() ? 1 : 0);
    result = 31 * result + (getApplianceCapacity() != null ? getApplianceCapacity().hashCode() : 0);
    // Arrays.hashCode combines the element hashes and returns 0 for a null array, so no null check
    // is needed here.
    result = 31 * result + Arrays.hashCode(getPreselectedKitchenwareKeys());
    return result;
  }

  @Override
  public final String toString() {
    // Built from the getters, so null fields appear as the text null.
    return "ApplianceSelectionV3ApplianceEditionFragmentArgs{"
        + "applianceId=" + getApplianceId()
        + ", applianceName=" + getApplianceName()
        + ", domainName=" + getDomainName()
        + ", imageUrl=" + getImageUrl()
        + ", imageHeight=" + getImageHeight()
        + ", shouldShowDetailInformation=" + getShouldShowDetailInformation()
        + ", shouldShowRemoveButton=" + getShouldShowRemoveButton()
        + ", applianceCapacity=" + getApplianceCapacity()
        + ", preselectedKitchenwareKeys=" + getPreselectedKitchenwareKeys()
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
