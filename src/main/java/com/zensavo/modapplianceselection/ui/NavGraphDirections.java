package com.zensavo.modapplianceselection.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Typed navigation actions; each one carries an action id and its arguments kept in a map keyed by
 * argument name.
 */
public class NavGraphDirections {

    /**
     * Non-null arguments are checked in the constructor so that errors show up where the action is
     * built, not at the destination.
     */
    public static class ActionGlobalCategorySelection implements NavDirections {
        public final HashMap values = new HashMap();

        /**
         * userNickname and currentDomainKey may be null and are still stored, so their keys are
         * always present.
         */
        public ActionGlobalCategorySelection(ApplianceSelectionV3OrchestratorFragment.DataType dataType, CategorySelectionModel[] dataList, String userNickname, String currentDomainKey) {
            if (dataType == null) {
                throw new IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value.");
            }
            this.values.put("dataType", dataType);
            if (dataList == null) {
                throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
            }
            this.values.put("dataList", dataList);
            this.values.put("userNickname", userNickname);
            this.values.put("currentDomainKey", currentDomainKey);
        }

        @Override
        public final int getActionId() {
            return com.zensavo.aspitefal.R.id.action_global_categorySelection;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("dataType")) {
                ApplianceSelectionV3OrchestratorFragment.DataType dataType = (ApplianceSelectionV3OrchestratorFragment.DataType) values.get("dataType");
                // The null test sends a null value down the Parcelable branch, where putParcelable
                // stores null; that avoids the exception meant for types that cannot be written.
                if (Parcelable.class.isAssignableFrom(ApplianceSelectionV3OrchestratorFragment.DataType.class) || dataType == null) {
                    __result.putParcelable("dataType", (Parcelable) Parcelable.class.cast(dataType));
                } else if (Serializable.class.isAssignableFrom(ApplianceSelectionV3OrchestratorFragment.DataType.class)) {
                    __result.putSerializable("dataType", (Serializable) Serializable.class.cast(dataType));
                } else {
                    throw new UnsupportedOperationException(ApplianceSelectionV3OrchestratorFragment.DataType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (values.containsKey("dataList")) {
                CategorySelectionModel[] dataList = (CategorySelectionModel[]) values.get("dataList");
                // The array goes into the Bundle by reference; each element must be Parcelable for
                // the Bundle to be marshalled.
                __result.putParcelableArray("dataList", dataList);
            }
            if (values.containsKey("userNickname")) {
                String userNickname = (String) values.get("userNickname");
                __result.putString("userNickname", userNickname);
            }
            if (values.containsKey("currentDomainKey")) {
                String currentDomainKey = (String) values.get("currentDomainKey");
                __result.putString("currentDomainKey", currentDomainKey);
            }
            return __result;
        }

        public final ApplianceSelectionV3OrchestratorFragment.DataType getDataType() {
            return (ApplianceSelectionV3OrchestratorFragment.DataType) values.get("dataType");
        }

        public final CategorySelectionModel[] getDataList() {
            return (CategorySelectionModel[]) values.get("dataList");
        }

        public final String getUserNickname() {
            return (String) values.get("userNickname");
        }

        public final String getCurrentDomainKey() {
            return (String) values.get("currentDomainKey");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalCategorySelection that = (ActionGlobalCategorySelection) object;
            if (values.containsKey("dataType") != that.values.containsKey("dataType")) {
                return false;
            }
            // Keys and values are compared pair by pair, so a key that is present but null differs
            // from a key that is missing.
            if (getDataType() != null ? !getDataType().equals(that.getDataType()) : that.getDataType() != null) {
                return false;
            }
            if (values.containsKey("dataList") != that.values.containsKey("dataList")) {
                return false;
            }
            // Arrays.equals is not used here, so two actions holding separate but equal arrays are
            // unequal, even though hashCode uses Arrays.hashCode.
            if (getDataList() != null ? !getDataList().equals(that.getDataList()) : that.getDataList() != null) {
                return false;
            }
            if (values.containsKey("userNickname") != that.values.containsKey("userNickname")) {
                return false;
            }
            if (getUserNickname() != null ? !getUserNickname().equals(that.getUserNickname()) : that.getUserNickname() != null) {
                return false;
            }
            if (values.containsKey("currentDomainKey") != that.values.containsKey("currentDomainKey")) {
                return false;
            }
            if (getCurrentDomainKey() != null ? !getCurrentDomainKey().equals(that.getCurrentDomainKey()) : that.getCurrentDomainKey() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getDataType() != null ? getDataType().hashCode() : 0);
            // Arrays.hashCode works on content and returns 0 for null, so equal arrays give equal
            // hashes.
            __result = 31 * __result + java.util.Arrays.hashCode(getDataList());
            __result = 31 * __result + (getUserNickname() != null ? getUserNickname().hashCode() : 0);
            __result = 31 * __result + (getCurrentDomainKey() != null ? getCurrentDomainKey().hashCode() : 0);
            // The action id is mixed in last, so two action types with identical values still hash
            // apart.
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public final String toString() {
            return "ActionGlobalCategorySelection(actionId=" + getActionId() + "){" +
                    "dataType=" + getDataType() +
                    ", dataList=" + getDataList() +
                    ", userNickname=" + getUserNickname() +
                    ", currentDomainKey=" + getCurrentDomainKey() +
                    "}";
        }
    }

    public static class ActionGlobalApplianceSelectionV4 implements NavDirections {
        public final HashMap values = new HashMap();

        /**
         * Unlike the category action, currentDomainKey is required here and only userNickname may
         * be null.
         */
        public ActionGlobalApplianceSelectionV4(ApplianceSelectionModel[] dataList, String userNickname, String currentDomainKey) {
            if (dataList == null) {
                throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
            }
            this.values.put("dataList", dataList);
            this.values.put("userNickname", userNickname);
            // dataList is already stored when this check throws, but the object under construction
            // is thrown away with it.
            if (currentDomainKey == null) {
                throw new IllegalArgumentException("Argument \"currentDomainKey\" is marked as non-null but was passed a null value.");
            }
            this.values.put("currentDomainKey", currentDomainKey);
        }

        @Override
        public final int getActionId() {
            return com.zensavo.aspitefal.R.id.action_global_applianceSelection_v4;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("dataList")) {
                ApplianceSelectionModel[] dataList = (ApplianceSelectionModel[]) values.get("dataList");
                __result.putParcelableArray("dataList", dataList);
            }
            if (values.containsKey("userNickname")) {
                String userNickname = (String) values.get("userNickname");
                __result.putString("userNickname", userNickname);
            }
            if (values.containsKey("currentDomainKey")) {
                String currentDomainKey = (String) values.get("currentDomainKey");
                __result.putString("currentDomainKey", currentDomainKey);
            }
            return __result;
        }

        public final ApplianceSelectionModel[] getDataList() {
            return (ApplianceSelectionModel[]) values.get("dataList");
        }

        public final String getUserNickname() {
            return (String) values.get("userNickname");
        }

        public final String getCurrentDomainKey() {
            return (String) values.get("currentDomainKey");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalApplianceSelectionV4 that = (ActionGlobalApplianceSelectionV4) object;
            if (values.containsKey("dataList") != that.values.containsKey("dataList")) {
                return false;
            }
            // Arrays are compared by identity, so only the same array instance counts as equal.
            if (getDataList() != null ? !getDataList().equals(that.getDataList()) : that.getDataList() != null) {
                return false;
            }
            if (values.containsKey("userNickname") != that.values.containsKey("userNickname")) {
                return false;
            }
            if (getUserNickname() != null ? !getUserNickname().equals(that.getUserNickname()) : that.getUserNickname() != null) {
                return false;
            }
            if (values.containsKey("currentDomainKey") != that.values.containsKey("currentDomainKey")) {
                return false;
            }
            if (getCurrentDomainKey() != null ? !getCurrentDomainKey().equals(that.getCurrentDomainKey()) : that.getCurrentDomainKey() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            __result = 31 * __result + java.util.Arrays.hashCode(getDataList());
            __result = 31 * __result + (getUserNickname() != null ? getUserNickname().hashCode() : 0);
            __result = 31 * __result + (getCurrentDomainKey() != null ? getCurrentDomainKey().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public final String toString() {
            return "ActionGlobalApplianceSelectionV4(actionId=" + getActionId() + "){" +
                    "dataList=" + getDataList() +
                    ", userNickname=" + getUserNickname() +
                    ", currentDomainKey=" + getCurrentDomainKey() +
                    "}";
        }
    }

    public static class ActionGlobalApplianceEditionFragment implements NavDirections {
        public final HashMap values = new HashMap();

        /**
         * imageHeight and the two flags are primitives and are boxed into the map; imageUrl may be
         * null.
         */
        public ActionGlobalApplianceEditionFragment(String applianceId, String applianceName, String domainName, String imageUrl, int imageHeight, boolean shouldShowDetailInformation, boolean shouldShowRemoveButton) {
            if (applianceId == null) {
                throw new IllegalArgumentException("Argument \"applianceId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("applianceId", applianceId);
            if (applianceName == null) {
                throw new IllegalArgumentException("Argument \"applianceName\" is marked as non-null but was passed a null value.");
            }
            this.values.put("applianceName", applianceName);
            if (domainName == null) {
                throw new IllegalArgumentException("Argument \"domainName\" is marked as non-null but was passed a null value.");
            }
            this.values.put("domainName", domainName);
            this.values.put("imageUrl", imageUrl);
            this.values.put("imageHeight", imageHeight);
            this.values.put("shouldShowDetailInformation", shouldShowDetailInformation);
            this.values.put("shouldShowRemoveButton", shouldShowRemoveButton);
        }

        @Override
        public final int getActionId() {
            return com.zensavo.aspitefal.R.id.action_global_applianceEditionFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("applianceId")) {
                String applianceId = (String) values.get("applianceId");
                __result.putString("applianceId", applianceId);
            }
            if (values.containsKey("applianceName")) {
                String applianceName = (String) values.get("applianceName");
                __result.putString("applianceName", applianceName);
            }
            if (values.containsKey("domainName")) {
                String domainName = (String) values.get("domainName");
                __result.putString("domainName", domainName);
            }
            if (values.containsKey("imageUrl")) {
                String imageUrl = (String) values.get("imageUrl");
                __result.putString("imageUrl", imageUrl);
            }
            if (values.containsKey("imageHeight")) {
                // Unboxing is safe because the constructor always stores this key.
                int imageHeight = (int) values.get("imageHeight");
                __result.putInt("imageHeight", imageHeight);
            }
            if (values.containsKey("shouldShowDetailInformation")) {
                boolean shouldShowDetailInformation = (boolean) values.get("shouldShowDetailInformation");
                __result.putBoolean("shouldShowDetailInformation", shouldShowDetailInformation);
            }
            if (values.containsKey("shouldShowRemoveButton")) {
                boolean shouldShowRemoveButton = (boolean) values.get("shouldShowRemoveButton");
                __result.putBoolean("shouldShowRemoveButton", shouldShowRemoveButton);
            }
            // applianceCapacity and preselectedKitchenwareKeys have no setter or constructor
            // argument, so only the else branches run and both keys hold null.
            if (values.containsKey("applianceCapacity")) {
                ApplianceCapacity applianceCapacity = (ApplianceCapacity) values.get("applianceCapacity");
                if (Parcelable.class.isAssignableFrom(ApplianceCapacity.class) || applianceCapacity == null) {
                    __result.putParcelable("applianceCapacity", (Parcelable) Parcelable.class.cast(applianceCapacity));
                } else if (Serializable.class.isAssignableFrom(ApplianceCapacity.class)) {
                    __result.putSerializable("applianceCapacity", (Serializable) Serializable.class.cast(applianceCapacity));
                } else {
                    throw new UnsupportedOperationException(ApplianceCapacity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A null value is still written so that the destination finds the key present,
                // holding its default.
                __result.putSerializable("applianceCapacity", null);
            }
            if (values.containsKey("preselectedKitchenwareKeys")) {
                String[] preselectedKitchenwareKeys = (String[]) values.get("preselectedKitchenwareKeys");
                __result.putStringArray("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
            } else {
                __result.putStringArray("preselectedKitchenwareKeys", null);
            }
            return __result;
        }

        public final String getApplianceId() {
            return (String) values.get("applianceId");
        }

        public final String getApplianceName() {
            return (String) values.get("applianceName");
        }

        public final String getDomainName() {
            return (String) values.get("domainName");
        }

        public final String getImageUrl() {
            return (String) values.get("imageUrl");
        }

        public final int getImageHeight() {
            // Unboxing never meets null, since the constructor always puts this key.
            return (int) values.get("imageHeight");
        }

        public final boolean getShouldShowDetailInformation() {
            return (boolean) values.get("shouldShowDetailInformation");
        }

        public final boolean getShouldShowRemoveButton() {
            return (boolean) values.get("shouldShowRemoveButton");
        }

        public final ApplianceCapacity getApplianceCapacity() {
            return (ApplianceCapacity) values.get("applianceCapacity");
        }

        public final String[] getPreselectedKitchenwareKeys() {
            return (String[]) values.get("preselectedKitchenwareKeys");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalApplianceEditionFragment that = (ActionGlobalApplianceEditionFragment) object;
            if (values.containsKey("applianceId") != that.values.containsKey("applianceId")) {
                return false;
            }
            if (getApplianceId() != null ? !getApplianceId().equals(that.getApplianceId()) : that.getApplianceId() != null) {
                return false;
            }
            if (values.containsKey("applianceName") != that.values.containsKey("applianceName")) {
                return false;
            }
            if (getApplianceName() != null ? !getApplianceName().equals(that.getApplianceName()) : that.getApplianceName() != null) {
                return false;
            }
            if (values.containsKey("domainName") != that.values.containsKey("domainName")) {
                return false;
            }
            if (getDomainName() != null ? !getDomainName().equals(that.getDomainName()) : that.getDomainName() != null) {
                return false;
            }
            if (values.containsKey("imageUrl") != that.values.containsKey("imageUrl")) {
                return false;
            }
            if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
                return false;
            }
            if (values.containsKey("imageHeight") != that.values.containsKey("imageHeight")) {
                return false;
            }
            if (getImageHeight() != that.getImageHeight()) {
                return false;
            }
            if (values.containsKey("shouldShowDetailInformation") != that.values.containsKey("shouldShowDetailInformation")) {
                return false;
            }
            if (getShouldShowDetailInformation() != that.getShouldShowDetailInformation()) {
                return false;
            }
            if (values.containsKey("shouldShowRemoveButton") != that.values.containsKey("shouldShowRemoveButton")) {
                return false;
            }
            if (getShouldShowRemoveButton() != that.getShouldShowRemoveButton()) {
                return false;
            }
            if (values.containsKey("applianceCapacity") != that.values.containsKey("applianceCapacity")) {
                return false;
            }
            if (getApplianceCapacity() != null ? !getApplianceCapacity().equals(that.getApplianceCapacity()) : that.getApplianceCapacity() != null) {
                return false;
            }
            if (values.containsKey("preselectedKitchenwareKeys") != that.values.containsKey("preselectedKitchenwareKeys")) {
                return false;
            }
            // String arrays are compared by reference, so arrays with equal content do not make
            // two actions equal.
            if (getPreselectedKitchenwareKeys() != null ? !getPreselectedKitchenwareKeys().equals(that.getPreselectedKitchenwareKeys()) : that.getPreselectedKitchenwareKeys() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getApplianceId() != null ? getApplianceId().hashCode() : 0);
            __result = 31 * __result + (getApplianceName() != null ? getApplianceName().hashCode() : 0);
            __result = 31 * __result + (getDomainName() != null ? getDomainName().hashCode() : 0);
            __result = 31 * __result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
            // The int goes in as is; the booleans below count as 1 or 0.
            __result = 31 * __result + getImageHeight();
            __result = 31 * __result + (getShouldShowDetailInformation() ? 1 : 0);
            __result = 31 * __result + (getShouldShowRemoveButton() ? 1 : 0);
            __result = 31 * __result + (getApplianceCapacity() != null ? getApplianceCapacity().hashCode() : 0);
            __result = 31 * __result + java.util.Arrays.hashCode(getPreselectedKitchenwareKeys());
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public final String toString() {
            return "ActionGlobalApplianceEditionFragment(actionId=" + getActionId() + "){" +
                    "applianceId=" + getApplianceId() +
                    ", applianceName=" + getApplianceName() +
                    ", domainName=" + getDomainName() +
                    ", imageUrl=" + getImageUrl() +
                    ", imageHeight=" + getImageHeight() +
                    ", shouldShowDetailInformation=" + getShouldShowDetailInformation() +
                    ", shouldShowRemoveButton=" + getShouldShowRemoveButton() +
                    ", applianceCapacity=" + getApplianceCapacity() +
                    ", preselectedKitchenwareKeys=" + getPreselectedKitchenwareKeys() +
                    "}";
        }
    }

    public static class ActionGlobalSummary implements NavDirections {
        public final HashMap values = new HashMap();

        /**
         * lastApplianceId may be null; selectedAppliances may be empty but never null.
         */
        public ActionGlobalSummary(SummaryAppliance[] selectedAppliances, String lastApplianceId) {
            if (selectedAppliances == null) {
                throw new IllegalArgumentException("Argument \"selectedAppliances\" is marked as non-null but was passed a null value.");
            }
            this.values.put("selectedAppliances", selectedAppliances);
            this.values.put("lastApplianceId", lastApplianceId);
        }

        @Override
        public final int getActionId() {
            return com.zensavo.aspitefal.R.id.action_global_summary;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("selectedAppliances")) {
                SummaryAppliance[] selectedAppliances = (SummaryAppliance[]) values.get("selectedAppliances");
                // Elements must be Parcelable for the Bundle to be written out.
                __result.putParcelableArray("selectedAppliances", selectedAppliances);
            }
            if (values.containsKey("lastApplianceId")) {
                String lastApplianceId = (String) values.get("lastApplianceId");
                __result.putString("lastApplianceId", lastApplianceId);
            }
            return __result;
        }

        public final SummaryAppliance[] getSelectedAppliances() {
            return (SummaryAppliance[]) values.get("selectedAppliances");
        }

        public final String getLastApplianceId() {
            return (String) values.get("lastApplianceId");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSummary that = (ActionGlobalSummary) object;
            if (values.containsKey("selectedAppliances") != that.values.containsKey("selectedAppliances")) {
                return false;
            }
            // Identity comparison of arrays, unlike the content hash below.
            if (getSelectedAppliances() != null ? !getSelectedAppliances().equals(that.getSelectedAppliances()) : that.getSelectedAppliances() != null) {
                return false;
            }
            if (values.containsKey("lastApplianceId") != that.values.containsKey("lastApplianceId")) {
                return false;
            }
            if (getLastApplianceId() != null ? !getLastApplianceId().equals(that.getLastApplianceId()) : that.getLastApplianceId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            __result = 31 * __result + java.util.Arrays.hashCode(getSelectedAppliances());
            __result = 31 * __result + (getLastApplianceId() != null ? getLastApplianceId().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public final String toString() {
            return "ActionGlobalSummary(actionId=" + getActionId() + "){" +
                    "selectedAppliances=" + getSelectedAppliances() +
                    ", lastApplianceId=" + getLastApplianceId() +
                    "}";
        }
    }

    /**
     * Has no constructor arguments and no value map; every member except getActionId throws
     * NullPointerException.
     */
    public static class ActionGlobalDetailFragment implements NavDirections {

        @Override
        public final int getActionId() {
            return com.zensavo.aspitefal.R.id.action_global_detailFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // Throws on every call, so navigating with this action always fails once the arguments
            // are read.
            throw new NullPointerException();
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalDetailFragment that = (ActionGlobalDetailFragment) object;
            // Even an equal-class comparison throws, so this action cannot go into hash-based
            // collections.
            throw new NullPointerException();
        }

        @Override
        public final int hashCode() {
            // Throws on every call, so instances cannot be keys in a HashMap or members of a
            // HashSet.
            throw new NullPointerException();
        }

        @Override
        public final String toString() {
            // Throws on every call, so logging an instance or joining it into a string also
            // throws.
            throw new NullPointerException();
        }
    }
}
