/*
 * Reacts to a boolean about the MQTT token. When it is false, a disconnection alert is shown whose
 * button runs a HomeLogoutAction built from this handler's activity, manager and disposables. When
 * it is true, any dialog text left pending on the HomeActivityLaunchedManager is shown and then
 * cleared. The manager's pendingTitle and pendingMessage fields are the state this handler shares
 * with the rest of the home screen code.
 */
package com.zensavo.dralalor.home;

import com.zensavo.dralalor.activities.AbsNavigationActivity;
import com.zensavo.dralalor.components.CustomSimpleDialog;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisconnectionDialogHandler implements Function1 {
  public final HomeActivityLaunchedManager launchedManager;
  public final AbsNavigationActivity activity;
  public final CompositeDisposable disposables;

  public DisconnectionDialogHandler(
      AbsNavigationActivity homeActivity,
      HomeActivityLaunchedManager launchedManager,
      CompositeDisposable disposables) {
    this.launchedManager = launchedManager;
    this.activity = homeActivity;
    this.disposables = disposables;
  }

  @Override
  public Object invoke(Object o) {
    // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
    // argument.
    boolean mqttTokenIsFilled = (boolean) o;

    if (!mqttTokenIsFilled) {
      CustomSimpleDialog.showAlertDialog(
          activity,
              activity.getString(com.zensavo.aspitefal.R.string.deconnection_alert_title),
              activity.getString(com.zensavo.aspitefal.R.string.deconnection_alert_message),
              activity.getString(com.zensavo.aspitefal.R.string.deconnection_alert_button_ok),
              true,
              new HomeLogoutAction(activity, launchedManager, disposables));
    } else {
      // Shows a pending dialog once, then clears it
      String title = launchedManager.pendingTitle;
      // Both fields must be non-null for anything to show. If only one is set, no dialog appears
      // and neither field is cleared, so the text stays pending for a later call.
      if (title != null) {
        String description = launchedManager.pendingMessage;
        if (description != null) {
          CustomSimpleDialog.showAlertDialog(activity, title, description);
          launchedManager.pendingTitle = null;
          launchedManager.pendingMessage = null;
        }
      }
    }
    return Unit.INSTANCE;
  }
}
