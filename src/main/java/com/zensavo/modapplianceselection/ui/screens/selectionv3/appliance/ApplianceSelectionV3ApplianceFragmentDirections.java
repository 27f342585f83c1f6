/*
 * Gives the appliance selection screen access to the global navigation actions. Each method
 * forwards its arguments unchanged to the matching NavGraphDirections factory and returns its
 * result. The class holds no state and adds no checks, so null handling and argument rules are
 * those of NavGraphDirections.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensavo.modapplianceselection.ui.NavGraphDirections;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance;

public class ApplianceSelectionV3ApplianceFragmentDirections {
  /**
   * Only static forwarding methods are exposed, so the constructor is private.
   */
  private ApplianceSelectionV3ApplianceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLoading() {
    // Takes no arguments and returns a plain NavDirections rather than a typed action.
    return NavGraphDirections.actionGlobalLoading();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalCategorySelection actionGlobalCategorySelection(
      @NonNull ApplianceSelectionV3OrchestratorFragment.DataType dataType,
      @NonNull CategorySelectionModel[] dataList, @Nullable String userNickname,
      @NonNull String currentDomainKey) {
    // Passes dataType, the category array, the nickname and the domain key in the same order as
    // they are received.
    return NavGraphDirections.actionGlobalCategorySelection(dataType, dataList, userNickname, currentDomainKey);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalApplianceSelection actionGlobalApplianceSelection(
      @NonNull ApplianceSelectionModel[] dataList, @Nullable String userNickname,
      @NonNull String currentDomainKey) {
    return NavGraphDirections.actionGlobalApplianceSelection(dataList, userNickname, currentDomainKey);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalApplianceEditionFragment actionGlobalApplianceEditionFragment(
      @Nullable String applianceId, @NonNull String applianceName, @NonNull String domainName,
      @Nullable String imageUrl, int imageHeight, boolean shouldShowDetailInformation,
      boolean shouldShowRemoveButton) {
    // imageHeight and both flags are passed through as given, with no range check here.
    return NavGraphDirections.actionGlobalApplianceEditionFragment(applianceId, applianceName, domainName, imageUrl, imageHeight, shouldShowDetailInformation, shouldShowRemoveButton);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalSummary actionGlobalSummary(
      @NonNull SummaryAppliance[] selectedAppliances, @NonNull String lastApplianceId) {
    // Both the array and the lastApplianceId are declared non-null; any enforcement happens in
    // NavGraphDirections.
    return NavGraphDirections.actionGlobalSummary(selectedAppliances, lastApplianceId);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalDetailFragment actionGlobalDetailFragment(
      @NonNull String userApplianceId) {
    return NavGraphDirections.actionGlobalDetailFragment(userApplianceId);
  }
}
