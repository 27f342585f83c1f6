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
  public final Function1 callback;
  public final int loggingType;

  /**
   * The pairing of index and callback type is not checked here. A mismatch surfaces as
   * ClassCastException only when accept runs.
   */
  public IndexedConsumer(int i, Function1 function1) {
    this.loggingType = i;
    this.callback = function1;
  }

  @Override
  public final void accept(Object obj) {
    // Each index requires one callback type. 1 and 2 take MapResultHandler, 3 to 6
    // IotRxSubscribeFunction, and 21 to 26 RobotInfoRxQueryFunction. Any index outside 0 to 28,
    // negatives included, needs an ActionLambda. The callback is invoked with obj unchanged.
    switch (this.loggingType) {
      case 0:
        ((ActionDispatcher) this.callback).invoke(obj);
        return;
      case 1:
        ((MapResultHandler) this.callback).invoke(obj);
        return;
      case 2:
        ((MapResultHandler) this.callback).invoke(obj);
        return;
      case 3:
        ((IotRxSubscribeFunction) this.callback).invoke(obj);
        return;
      case 4:
        ((IotRxSubscribeFunction) this.callback).invoke(obj);
        return;
      case 5:
        ((IotRxSubscribeFunction) this.callback).invoke(obj);
        return;
      case 6:
        ((IotRxSubscribeFunction) this.callback).invoke(obj);
        return;
      case 7:
        ((MapRxMapActionFunction) this.callback).invoke(obj);
        return;
      case 8:
        ((MapEditionFunction) this.callback).invoke(obj);
        return;
      case 9:
        ((MapRxQueryFunction) this.callback).invoke(obj);
        return;
      case 10:
        ((MapRxQueryFunction) this.callback).invoke(obj);
        return;
      case 11:
        ((MapRoomActionFunction) this.callback).invoke(obj);
        return;
      case 12:
        ((MapRxNoGoZoneFunction) this.callback).invoke(obj);
        return;
      case 13:
        ((MapRxQueryFunction) this.callback).invoke(obj);
        return;
      case 14:
        ((MapRoomActionFunction) this.callback).invoke(obj);
        return;
      case 15:
        ((MapRxMapActionFunction) this.callback).invoke(obj);
        return;
      case 16:
        ((MapRxMergeMapFunction) this.callback).invoke(obj);
        return;
      case 17:
        ((MapSplitFunction) this.callback).invoke(obj);
        return;
      case 18:
        ((MapRxNoGoZoneFunction) this.callback).invoke(obj);
        return;
      case 19:
        ((MapRxNoGoZoneFunction) this.callback).invoke(obj);
        return;
      case 20:
        ((MapRxMapActionFunction) this.callback).invoke(obj);
        return;
      case 21:
        ((RobotInfoRxQueryFunction) this.callback).invoke(obj);
        return;
      case 22:
        ((RobotInfoRxQueryFunction) this.callback).invoke(obj);
        return;
      case 23:
        ((RobotInfoRxQueryFunction) this.callback).invoke(obj);
        return;
      case 24:
        ((RobotInfoRxQueryFunction) this.callback).invoke(obj);
        return;
      case 25:
        ((RobotInfoRxQueryFunction) this.callback).invoke(obj);
        return;
      case 26:
        ((RobotInfoRxQueryFunction) this.callback).invoke(obj);
        return;
      case 27:
        ((RobotInfoMopFunction) this.callback).invoke(obj);
        return;
      case 28:
        ((RobotSettingToggleAction) this.callback).invoke(obj);
        return;
      default:
        ((ActionLambda) this.callback).invoke(obj);
        return;
    }
  }
}
