/*
 * RxJava Consumer that forwards each value to a Function1 callback after casting the callback to
 * the concrete type its kind index requires. The cast only checks the type: every index makes the
 * same invoke(value) call, so behavior comes from the callback object itself. A kind paired with a
 * callback of another type is not rejected at construction; it fails with ClassCastException on
 * the first accepted value. The callback's return value is discarded.
 */
package com.zensavo.architecture.mvi.viewmodel;

import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda;
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction;
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.MapResultHandler;
import com.zensavo.dralalor.communication.rx.IotRxSubscribeFunction;
import com.zensavo.dralalor.communication.rx.MapRxQueryFunction;
import com.zensavo.dralalor.communication.rx.MapRxMapActionFunction;
import com.zensavo.dralalor.communication.rx.MapRoomActionFunction;
import com.zensavo.dralalor.communication.rx.MapRxNoGoZoneFunction;
import com.zensavo.dralalor.communication.rx.MapRxMergeMapFunction;
import com.zensavo.dralalor.communication.rx.MapSplitFunction;
import com.zensavo.dralalor.communication.rx.RobotInfoRxQueryFunction;
import com.zensavo.dralalor.communication.rx.RobotInfoMopFunction;
import com.zensavo.dralalor.communication.rx.RobotSettingToggleAction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class IndexedConsumer implements Consumer {
  /**
   * Must be an instance of the type that kind selects in accept.
   */
  public final Function1 callback;
  /**
   * Index checked on every accept; constructor does not validate it against the callback.
   */
  public final int kind;

  public IndexedConsumer(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void accept(Object value) {
    // Each index requires one callback type. 1 and 2 take MapResultHandler, 3 to 6
    // IotRxSubscribeFunction, and 21 to 26 RobotInfoRxQueryFunction. Any index outside 0 to 28,
    // negatives included, needs an ActionLambda. The callback is invoked with value unchanged.
    switch (this.kind) {
      // Index 0 alone requires an ActionDispatcher.
      case 0:
        ((ActionDispatcher) this.callback).invoke(value);
        return;
      case 1:
        ((MapResultHandler) this.callback).invoke(value);
        return;
      case 2:
        ((MapResultHandler) this.callback).invoke(value);
        return;
      case 3:
        ((IotRxSubscribeFunction) this.callback).invoke(value);
        return;
      case 4:
        ((IotRxSubscribeFunction) this.callback).invoke(value);
        return;
      case 5:
        ((IotRxSubscribeFunction) this.callback).invoke(value);
        return;
      case 6:
        ((IotRxSubscribeFunction) this.callback).invoke(value);
        return;
      // 7, 15 and 20 all require MapRxMapActionFunction.
      case 7:
        ((MapRxMapActionFunction) this.callback).invoke(value);
        return;
      // 8 is the only index for MapEditionFunction.
      case 8:
        ((MapEditionFunction) this.callback).invoke(value);
        return;
      // 9, 10 and 13 require MapRxQueryFunction.
      case 9:
        ((MapRxQueryFunction) this.callback).invoke(value);
        return;
      case 10:
        ((MapRxQueryFunction) this.callback).invoke(value);
        return;
      // 11 and 14 require MapRoomActionFunction.
      case 11:
        ((MapRoomActionFunction) this.callback).invoke(value);
        return;
      // 12, 18 and 19 require MapRxNoGoZoneFunction.
      case 12:
        ((MapRxNoGoZoneFunction) this.callback).invoke(value);
        return;
      case 13:
        ((MapRxQueryFunction) this.callback).invoke(value);
        return;
      case 14:
        ((MapRoomActionFunction) this.callback).invoke(value);
        return;
      case 15:
        ((MapRxMapActionFunction) this.callback).invoke(value);
        return;
      // 16 requires MapRxMergeMapFunction and 17 MapSplitFunction, one index each.
      case 16:
        ((MapRxMergeMapFunction) this.callback).invoke(value);
        return;
      case 17:
        ((MapSplitFunction) this.callback).invoke(value);
        return;
      case 18:
        ((MapRxNoGoZoneFunction) this.callback).invoke(value);
        return;
      case 19:
        ((MapRxNoGoZoneFunction) this.callback).invoke(value);
        return;
      case 20:
        ((MapRxMapActionFunction) this.callback).invoke(value);
        return;
      case 21:
        ((RobotInfoRxQueryFunction) this.callback).invoke(value);
        return;
      case 22:
        ((RobotInfoRxQueryFunction) this.callback).invoke(value);
        return;
      case 23:
        ((RobotInfoRxQueryFunction) this.callback).invoke(value);
        return;
      case 24:
        ((RobotInfoRxQueryFunction) this.callback).invoke(value);
        return;
      case 25:
        ((RobotInfoRxQueryFunction) this.callback).invoke(value);
        return;
      case 26:
        ((RobotInfoRxQueryFunction) this.callback).invoke(value);
        return;
      // 27 requires RobotInfoMopFunction and 28 RobotSettingToggleAction, each used by no other
      // index.
      case 27:
        ((RobotInfoMopFunction) this.callback).invoke(value);
        return;
      case 28:
        ((RobotSettingToggleAction) this.callback).invoke(value);
        return;
      // Example: kind 29 or -1 lands here, so a MapSplitFunction given with kind 29 throws
      // ClassCastException instead of being invoked.
      default:
        ((ActionLambda) this.callback).invoke(value);
        return;
    }
  }
}
