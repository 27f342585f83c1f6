/*
 * Adapts an Rx Consumer onto one of several handler objects. The receiver passed at construction
 * is cast according to classId and given each emitted value. Most ids pass the value unchanged to
 * the receiver's invoke. Id 11 instead treats the value as a locale change event and notifies the
 * language-selection fragment's listener only when the change was applied. Ids 27, 28 and every
 * higher id use the schedule dialog handler.
 */
package app.lambdas;

import app.dralalor.schedule.ScheduleDialogEventHandler;
import obvino.KoinModuleInitializer;
import app.notification.center.NotificationEventHandler;
import app.pairing.PairingCallbackDispatcher;
import app.service.availability.LockReleaseFunction;
import app.ui.insets.InvokeCallback2;

import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent;
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionFragment;

import gateway.GatewayPacketHandler;

import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer<Object> {

  /**
   * Selects both the cast applied to receiver and the branch taken for every event; it cannot
   * change after construction.
   */
  public final int classId;
  /**
   * Held as Object so one class can wrap every handler type. The constructor does not check the
   * type, so a receiver that does not match its id fails only when the first event arrives, with a
   * ClassCastException thrown out of accept.
   */
  public final Object receiver;

  public EventConsumer(Object obj, int i) {
    this.classId = i;
    this.receiver = obj;
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    // Each branch makes one call and returns, so every event reaches exactly one handler.
    switch (this.classId) {
      case 0:
        ((UserApplianceFunction) this.receiver).invoke(obj);
        return;
      case 1:
        ((UserApplianceSaveFunction) this.receiver).invoke(obj);
        return;
      case 2:
        ((UserApplianceFunction) this.receiver).invoke(obj);
        return;
      case 3:
        ((DispatchLambda) this.receiver).invoke(obj);
        return;
      case 4:
        ((DispatchLambda) this.receiver).invoke(obj);
        return;
      case 5:
        ((DispatchLambda) this.receiver).invoke(obj);
        return;
      case 6:
        ((PairingCallbackDispatcher) this.receiver).invoke(obj);
        return;
      case 7:
        ((PairingCallbackDispatcher) this.receiver).invoke(obj);
        return;
      case 8:
        ((PairingCallbackDispatcher) this.receiver).invoke(obj);
        return;
      case 9:
        ((LockReleaseFunction) this.receiver).invoke(obj);
        return;
      case 10:
        ((LockReleaseFunction) this.receiver).invoke(obj);
        return;
      case 11:
        // The value is cast before isApplied is read, so a value of any other type throws
        // ClassCastException instead of being skipped.
        LocaleChangedEvent event = (LocaleChangedEvent) obj;
        LanguageSelectionFragment fragment = (LanguageSelectionFragment) this.receiver;
        // Events whose isApplied flag is false are dropped without notifying the listener.
        if (event.isApplied) {
          fragment.localeListener.onLocaleChanged();
        }
        return;
      case 12:
        ((PairingCallbackDispatcher) this.receiver).invoke(obj);
        // After the dispatcher returns, this case returns normally, so the subscriber keeps
        // receiving events.
        return;
      case 13:
        ((GatewayPacketHandler) this.receiver).invoke(obj);
        return;
      case 14:
        ((GatewayPacketHandler) this.receiver).invoke(obj);
        return;
      case 15:
        ((GatewayPacketHandler) this.receiver).invoke(obj);
        return;
      case 16:
        ((GatewayPacketHandler) this.receiver).invoke(obj);
        return;
      case 17:
        ((NotificationEventHandler) this.receiver).invoke(obj);
        return;
      case 18:
        ((NotificationEventHandler) this.receiver).invoke(obj);
        return;
      case 19:
        ((InvokeCallback2) this.receiver).invoke(obj);
        return;
      case 20:
        ((InvokeCallback2) this.receiver).invoke(obj);
        return;
      case 21:
        ((PairingCallbackDispatcher) this.receiver).invoke(obj);
        return;
      case 22:
        ((KoinModuleInitializer) this.receiver).invoke(obj);
        return;
      case 23:
        ((KoinModuleInitializer) this.receiver).invoke(obj);
        return;
      case 24:
        ((KoinModuleInitializer) this.receiver).invoke(obj);
        return;
      case 25:
        ((KoinModuleInitializer) this.receiver).invoke(obj);
        return;
      case 26:
        ((KoinModuleInitializer) this.receiver).invoke(obj);
        return;
      case 27:
        ((ScheduleDialogEventHandler) this.receiver).invoke(obj);
        return;
      case 28:
        ((ScheduleDialogEventHandler) this.receiver).invoke(obj);
        return;
      default:
        ((ScheduleDialogEventHandler) this.receiver).invoke(obj);
        return;
    }
  }
}
