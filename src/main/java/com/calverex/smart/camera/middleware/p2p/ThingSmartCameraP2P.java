/*
 * Wraps the synchronous camera P2P base so that connect, destroy and connecting-state calls leave
 * the caller's thread by default. Each override checks the isAsync flag and the current thread's
 * name. When async and not on a thread whose name contains "ipcsdk-", it queues the superclass
 * call on an executor; otherwise it runs that call inline. getExecutor chooses the executor,
 * preferring one given to setSync, then the wrapped camera's executor, then the SDK-wide pool.
 * After setSync, every later override call runs inline on the caller's thread.
 */
package com.calverex.smart.camera.middleware.p2p;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.middleware.ConnectParams;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;

import java.util.concurrent.Executor;

@Keep
public class ThingSmartCameraP2P extends ThingSmartCameraP2PSync {
  /**
   * Executor supplied through setSync. When non-null, getExecutor always returns it ahead of any
   * other executor.
   */
  private Executor userExecutor;

  /**
   * Lets a queued task reach the superclass connect with a preferred P2P type directly, skipping
   * this class's override and its thread check.
   */
  private void callSuperConnectWithType(String thingVidEncryptId, final int p2pType,
      final OperationDelegateCallBack callBack) {
    super.connect(thingVidEncryptId, p2pType, callBack);
  }

  /**
   * Reports the superclass connecting state as the string "true" or "false" in the success data,
   * with session and request ids of 0.
   */
  private void callSuperIsConnecting(OperationDelegateCallBack callBack) {
    callBack.onSuccess(0, 0, String.valueOf(super.isConnecting()));
  }

  /**
   * Starts true. Only setSync changes it, to false, and no shown code sets it back, so after that
   * every override takes its inline branch.
   */
  private boolean isAsync = true;

  /** The connect a P2PTaskRunnable of type 0 runs on the executor. */
  static void runTask(ThingSmartCameraP2P camera, String pid, OperationDelegateCallBack callBack) {
    // Goes through the private helper because calling camera.connect would re-enter the override,
    // which queues again whenever the executor thread's name lacks "ipcsdk-".
    camera.callSuperConnect(pid, callBack);
  }

  /** The connect by device id a P2PTaskRunnable of another type runs on the executor. */
  static void runAlternateTask(ThingSmartCameraP2P camera, String devId, OperationDelegateCallBack callBack) {
    camera.callSuperConnectWithDevId(devId, callBack);
  }

  private void callSuperConnect(String pid, OperationDelegateCallBack callBack) {
    super.connect(pid, callBack);
  }

  private void callSuperConnectWithDevId(String devId, OperationDelegateCallBack callBack) {
    super.connectWithDevId(devId, callBack);
  }

  public ThingSmartCameraP2P(int cameraType, String cameraUUid) {
    super(cameraType, cameraUUid);
  }

  /**
   * Type 0 tells P2PTaskRunnable to run the plain pid connect through runTask.
   */
  @Override public void connect(final String pid, final OperationDelegateCallBack p2PConnect) {
    if (isAsync && isNotInAsyncThread()) {
      execute(new P2PTaskRunnable(this, pid, 0, p2PConnect));
    } else {
      super.connect(pid, p2PConnect);
    }
  }

  /**
   * Only the thread name is checked, so any thread whose name contains "ipcsdk-" counts as a
   * worker, whoever created it, and calls made there run inline instead of being queued again.
   */
  private boolean isNotInAsyncThread() {
    return !Thread.currentThread().getName().contains("ipcsdk-");
  }

  @Override
  public void connect(String pid, int p2pPreType, OperationDelegateCallBack p2PConnect) {
    if (isAsync && isNotInAsyncThread()) {
      execute(new Runnable() {
        @Override public void run() {
          ThingSmartCameraP2P.this.callSuperConnectWithType(pid, p2pPreType, p2PConnect);
        }
      });
    } else {
      super.connect(pid, p2pPreType, p2PConnect);
    }
  }

  @Override public void connect(final String pid, final boolean isBoss,
      final OperationDelegateCallBack p2PConnect) {
    if (isAsync && isNotInAsyncThread()) {
      execute(new Runnable() {
        @Override public void run() {
          ThingSmartCameraP2P.super.connect(pid, isBoss, p2PConnect);
        }
      });
    } else {
      super.connect(pid, isBoss, p2PConnect);
    }
  }

  @Override public void connect(final String pid, final CameraInfoBean cameraInfoBean,
      final OperationDelegateCallBack p2PConnect) {
    if (isAsync && isNotInAsyncThread()) {
      execute(new Runnable() {
        @Override public void run() {
          ThingSmartCameraP2P.super.connect(pid, cameraInfoBean, p2PConnect);
        }
      });
    } else {
      super.connect(pid, cameraInfoBean, p2PConnect);
    }
  }

  @Override public void innerConnect(@Nullable ConnectParams params,
      @Nullable OperationDelegateCallBack operationCallBack) {
    if (isAsync && isNotInAsyncThread()) {
      execute(new Runnable() {
        @Override public void run() {
          ThingSmartCameraP2P.super.innerConnect(params, operationCallBack);
        }
      });
    } else {
      super.innerConnect(params, operationCallBack);
    }
  }

  @Override public void connectWithDevId(final String devId,
      final OperationDelegateCallBack callBack) {
    if (isAsync && isNotInAsyncThread()) {
      // Type 1 makes P2PTaskRunnable run the device-id connect through runAlternateTask.
      execute(new P2PTaskRunnable(this, devId, 1, callBack));
    } else {
      super.connectWithDevId(devId, callBack);
    }
  }

  @Override
  public void destroyP2P() {
    if (isAsync && isNotInAsyncThread()) {
      execute(new Runnable() {
        @Override public void run() {
          ThingSmartCameraP2P.super.destroyP2P();
        }
      });
    } else {
      super.destroyP2P();
    }
  }

  @Override public void isConnecting(OperationDelegateCallBack callBack) {
    if (isAsync && isNotInAsyncThread()) {
      execute(new Runnable() {
        @Override public void run() {
          // On the async path the result arrives later through the callback on the executor
          // thread, not before isConnecting returns.
          callSuperIsConnecting(callBack);
        }
      });
    } else {
      callBack.onSuccess(0, 0, String.valueOf(super.isConnecting()));
    }
  }


  /**
   * Runs calls synchronously and uses the given executor for work.
   */
  @Override
  public void setSync(Executor userExecutor) {
    this.userExecutor = userExecutor;
    // Clearing the async flag means the overrides no longer call execute. Within this class, the
    // stored executor is then used only when execute is called directly.
    isAsync = false;
  }

  /**
   * execute runnable work on the current executor
   */
  @Override
  public void execute(Runnable runnable) {
    // getExecutor returns null after an exception, or if the global pool instance is null. The
    // runnable is then dropped without running, and any callback it would call never fires.
    Executor executor = getExecutor();
    if (executor != null) {
      executor.execute(runnable);
    }
  }

  /**
   * just get executor from sdk global tread pool or use user's executor priority user's
   */
  @Override
  public Executor getExecutor() {
    try {
      if (userExecutor != null) {
        L.i("ThingSmartCameraP2P", "userExecutor " + Thread.currentThread().getName());
        return userExecutor;
      } else if (mCameraP2P != null && mCameraP2P.getExecutor() != null) {
        L.i("ThingSmartCameraP2P", "execute " + Thread.currentThread().getName());
        return mCameraP2P.getExecutor();
      } else {
        L.e("ThingSmartCameraP2P", "execute use camera global thread " + mCameraP2P);
        // Shared fallback pool, used when neither a user executor nor the wrapped camera's
        // executor is available.
        return UPThreadPoolManager.getInstance();
      }
    } catch (Exception e) {
      // Any exception during lookup is logged and swallowed, so callers get null instead of a
      // thrown error.
      e.printStackTrace();
      L.e("ThingSmartCameraP2P", "execute error " + e);
    }
    return null;
  }
}
