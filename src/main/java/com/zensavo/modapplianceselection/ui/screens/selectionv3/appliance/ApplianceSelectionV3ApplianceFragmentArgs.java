/*
 * Holds the three arguments the appliance selection screen receives: a required array of
 * ApplianceSelectionModel, an optional nickname and a required domain key. fromBundle reads them
 * from a Bundle, checks that each key is present and that the required values are non-null, and
 * stores them in a map. toBundle writes them back under the same keys, so a round trip through a
 * Bundle keeps them. The nested Builder starts from an existing instance or from three values,
 * lets its setters change them, and build copies its map into a new instance.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel;

import java.util.Arrays;
import java.util.HashMap;

public class ApplianceSelectionV3ApplianceFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name. The getters, toBundle and the Builder all rely on these
   * exact key strings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only fromBundle uses this constructor, and it fills the map itself.
   */
  private ApplianceSelectionV3ApplianceFragmentArgs() {
  }

  private ApplianceSelectionV3ApplianceFragmentArgs(HashMap argumentsMap) {
    // putAll copies the map entries, so later Builder setters do not change an instance already
    // built. The array object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ApplianceSelectionV3ApplianceFragmentArgs fromBundle(Bundle __bundle) {
    ApplianceSelectionV3ApplianceFragmentArgs __result = new ApplianceSelectionV3ApplianceFragmentArgs();
    // Lets the Bundle unmarshal the ApplianceSelectionModel elements with this class's loader when
    // it reads the parcelable array.
    __bundle.setClassLoader(ApplianceSelectionV3ApplianceFragmentArgs.class.getClassLoader());
    if (__bundle.containsKey("dataList")) {
      ApplianceSelectionModel[] dataList;
      // getParcelableArray returns a Parcelable[], which cannot be cast to
      // ApplianceSelectionModel[]. The elements are therefore copied into a new typed array; a
      // Parcelable[] of 3 elements becomes an ApplianceSelectionModel[3]. arraycopy throws
      // ArrayStoreException if any element is not an ApplianceSelectionModel.
      Parcelable[] __array = __bundle.getParcelableArray("dataList");
      if (__array != null) {
        dataList = new ApplianceSelectionModel[__array.length];
        System.arraycopy(__array, 0, dataList ,0, __array.length);
      } else {
          dataList = null;
      }
      // The key may be present but hold a null array; that case is rejected here.
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dataList", dataList);
    } else {
      // All three keys are required and are checked in order, so the first missing one throws and
      // the rest are not read.
      throw new IllegalArgumentException("Required argument \"dataList\" is missing and does not have an android:defaultValue");
    }
    if (__bundle.containsKey("userNickname")) {
      String userNickname;
      // The nickname key must exist, but its value may be null.
      userNickname = __bundle.getString("userNickname");
      __result.arguments.put("userNickname", userNickname);
    } else {
      throw new IllegalArgumentException("Required argument \"userNickname\" is missing and does not have an android:defaultValue");
    }
    if (__bundle.containsKey("currentDomainKey")) {
      String currentDomainKey;
      currentDomainKey = __bundle.getString("currentDomainKey");
      // Unlike the nickname, a present but null domain key is rejected.
      if (currentDomainKey == null) {
        throw new IllegalArgumentException("Argument \"currentDomainKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentDomainKey", currentDomainKey);
    } else {
      throw new IllegalArgumentException("Required argument \"currentDomainKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ApplianceSelectionModel[] getDataList() {
    return (ApplianceSelectionModel[]) arguments.get("dataList");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUserNickname() {
    return (String) arguments.get("userNickname");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCurrentDomainKey() {
    return (String) arguments.get("currentDomainKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dataList")) {
      ApplianceSelectionModel[] dataList = (ApplianceSelectionModel[]) arguments.get("dataList");
      // The typed array is passed where a Parcelable[] is expected. This compiles because
      // ApplianceSelectionModel is a Parcelable.
      __result.putParcelableArray("dataList", dataList);
    }
    if (arguments.containsKey("userNickname")) {
      String userNickname = (String) arguments.get("userNickname");
      __result.putString("userNickname", userNickname);
    }
    if (arguments.containsKey("currentDomainKey")) {
      String currentDomainKey = (String) arguments.get("currentDomainKey");
      __result.putString("currentDomainKey", currentDomainKey);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplianceSelectionV3ApplianceFragmentArgs that = (ApplianceSelectionV3ApplianceFragmentArgs) object;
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
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the array's elements and returns 0 for a null array. The two strings
    // add 0 when null.
    result = 31 * result + java.util.Arrays.hashCode(getDataList());
    result = 31 * result + (getUserNickname() != null ? getUserNickname().hashCode() : 0);
    result = 31 * result + (getCurrentDomainKey() != null ? getCurrentDomainKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ApplianceSelectionV3ApplianceFragmentArgs{"
        + "dataList=" + getDataList()
        + ", userNickname=" + getUserNickname()
        + ", currentDomainKey=" + getCurrentDomainKey()
        + "}";
  }

  /**
   * Keeps its own map, separate from any instance, until build is called.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ApplianceSelectionV3ApplianceFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ApplianceSelectionModel[] dataList, @Nullable String userNickname,
        @NonNull String currentDomainKey) {
      // The two required values are each checked before they are stored. A failure throws from the
      // constructor, so no builder is returned.
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataList", dataList);
      this.arguments.put("userNickname", userNickname);
      if (currentDomainKey == null) {
        throw new IllegalArgumentException("Argument \"currentDomainKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentDomainKey", currentDomainKey);
    }

    @NonNull
    public ApplianceSelectionV3ApplianceFragmentArgs build() {
      // The private constructor copies the map entries, so the builder can be reused and later
      // setters do not reach instances already built.
      ApplianceSelectionV3ApplianceFragmentArgs result = new ApplianceSelectionV3ApplianceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDataList(@NonNull ApplianceSelectionModel[] dataList) {
      // A rejected null leaves the earlier array in place.
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataList", dataList);
      return this;
    }

    @NonNull
    public Builder setUserNickname(@Nullable String userNickname) {
      this.arguments.put("userNickname", userNickname);
      return this;
    }

    @NonNull
    public Builder setCurrentDomainKey(@NonNull String currentDomainKey) {
      // Same rule as the constructor: the domain key may be replaced but never cleared.
      if (currentDomainKey == null) {
        throw new IllegalArgumentException("Argument \"currentDomainKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentDomainKey", currentDomainKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ApplianceSelectionModel[] getDataList() {
      return (ApplianceSelectionModel[]) arguments.get("dataList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserNickname() {
      return (String) arguments.get("userNickname");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentDomainKey() {
      return (String) arguments.get("currentDomainKey");
    }
  }
}
