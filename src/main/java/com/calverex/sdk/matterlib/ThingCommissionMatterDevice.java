/*
 * Drives one Matter commissioning attempt from a prepared ConnectResult and SetupPayload through
 * to cloud activation, and reports the outcome to a MatterActivatorCallback. startCommissioning
 * checks its inputs, builds the ThingMatterDeviceBean, starts a countdown and registers this
 * object with shared singletons. compatWithCacheSync leads to proceedWithCommission, which for
 * Thread devices first gathers ThreadPairConditions (gateway, dataset and BLE activation flags)
 * before commissionDevice. CommissionCompletionListener follows the controller's progress, and
 * cloudActiveDevice then picks between gateway binding, token writing and third-party activation.
 * Failures go through handleFailure and success through onActivatorSuccess, and both end in
 * releaseSession, which resets the shared ActivatorState.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.GetConnectedDeviceCallbackJni;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.NodeState;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.matter.activator.ProductChecker;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.api.ICompletionListener;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.Endpoint;
import com.calverex.sdk.matter.clusters.EndpointRelation;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.discover.BluetoothHelper;
import com.calverex.sdk.matter.discover.ble.BleServiceConnectManager;
import com.calverex.sdk.matter.model.bean.ThreadPairConditions;
import com.calverex.sdk.matter.presenter.FabricInfoManager;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterActivatorExtCallback;
import com.calverex.smart.sdk.api.MatterOnlineListener;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThreadBleActiveBean;
import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Implements IMatterActivatorListener so activation results arrive through onActivatorSuccess and
 * onError, and MatterSupportListener so a failure signalled by MatterSupportImpl is routed into
 * handleFailure.
 */
@RequiresApi
public class ThingCommissionMatterDevice implements IMatterActivatorListener,
    MatterSupportListener {

  public static final String TAG = "thing_matter ThingCommissionMatterDevice";
  /**
   * Set in startCommissioning from params; its discriminator and setup PIN feed MDNS pairing, and
   * the discriminator is also passed along during third-party activation.
   */
  public SetupPayload setupPayload;
  /**
   * Set to null by releaseSession, so methods that read it (findDevIdByUuid, cloudActiveDevice,
   * commissionDevice) depend on the session still being live.
   */
  public CommissioningParameters params;
  /**
   * Holds the discovery details; its gwId and thingActive fields change during the flow
   * (startCommissioning, findLocalGateway, checkVidForOldDeviceCompat) and are read later by
   * cloudActiveDevice.
   */
  public ConnectResult connectResult;
  /**
   * Filled with productId by CommissionCompletionListener.onReadCommissioningInfo; both stay 0
   * until the controller reports the commissioning info.
   */
  public int vendorId;
  public int productId;
  /**
   * Created fresh for each attempt in startCommissioning; its access type is 0 when the
   * ConnectResult says isThingMatter and 1 otherwise, and cloudActiveDevice and dispatchActivation
   * route access type 1 to third-party activation.
   */
  public ThingMatterDeviceBean deviceBean;
  /**
   * handleFailure and onActivatorSuccess both set this to null after calling it, so the caller
   * gets onError or onActivatorSuccess at most once per attempt.
   */
  public MatterActivatorCallback callback;
  /**
   * Lets EndpointListCallback act only on the first endpoint list delivered after
   * dispatchActivation resets it to false; later deliveries return early.
   */
  public boolean endpointsReported = false;
  /**
   * Null until fetchThreadPairConditions succeeds for a Thread device; getBindGwDeviceId and
   * getCloudNewDeviceDevId return null while it is unset.
   */
  public ThreadPairConditions pairConditions;

  /**
   * When params is null, error 3029 goes straight to the callback (if one is given) and params
   * stays unset; startCommissioning reads params, so it needs an instance built with non-null
   * params.
   */
  public ThingCommissionMatterDevice(CommissioningParameters params,
      MatterActivatorCallback callback) {
    if (params == null) {
      L.e(TAG, "CommissioningParameters is empty!");
      if (callback != null) {
        this.callback = callback;
        handleFailure("3029", "CommissioningParameters is empty");
      }
      return;
    }
    this.params = params;
    this.callback = callback;
  }

  /**
   * Checks connectResult, then setupPayload, then a nonzero nodeId, and fails with 3029 at the
   * first one that is missing. The countdown, the NOC issuer and the MatterSupport listener are
   * configured only after all three checks pass.
   */
  public void startCommissioning() {
    ConnectResult connectResult = params.getConnectResult();
    if (connectResult == null) {
      L.w("thing_matter_pair ", "The discoveryResult is empty");
      handleFailure("3029", "discoveryResult is empty");
      return;
    }
    this.connectResult = connectResult;
    L.i(TAG, "commissionDevice: gwId : " + connectResult.gwId + ", param.gwId \uff1a" + params.getGwId());
    SetupPayload setupPayload = params.getSetupPayload();
    if (setupPayload == null) {
      L.w(TAG, "The SetupPayload is empty");
      handleFailure("3029", "SetupPayload is empty");
      return;
    }
    this.setupPayload = setupPayload;
    // Cleared so the Thread conditions of an earlier attempt, including its cloudNewDeviceDevId,
    // are not carried into this one; they are fetched again for Thread devices.
    pairConditions = null;
    String uuid = connectResult.uuid;
    long nodeId = connectResult.nodeId;
    L.i("thing_matter_pair ",
        "[commissionDevice] matter device node id is: " + connectResult.nodeId);
    if (nodeId == 0) {
      L.e(TAG, "invalid nodeId");
      handleFailure("3029", "invalid nodeId");
      return;
    }
    deviceBean = new ThingMatterDeviceBean();
    deviceBean.setMatterDevUuid(uuid);
    deviceBean.setNodeId(nodeId);
    deviceBean.setThingProductId(connectResult.thingProductId);
    // isThingMatter true gives access type 0 and false gives 1; this value later decides between
    // the token path and the third-party path.
    deviceBean.setAccessType(connectResult.isThingMatter ? 0 : 1);
    // The fabric id is copied only when the controller manager has fabric info; otherwise the bean
    // keeps its default, which activateThirdPartyDevice later passes to getConnectedDevicePointer.
    FabricInfo fabricInfo = ChipControllerManager.getInstance().getFabricInfo();
    if (fabricInfo != null) {
      deviceBean.setFabricId(fabricInfo.fabricId);
    }
    deviceBean.setDeviceTypeEnum(connectResult.typeEnum);
    // Records the node id being commissioned with the controller manager before any pairing call
    // is made.
    ChipControllerManager.getInstance().setCommissioningPointer(nodeId);
    // init stat log
    RecordPairLog.INSTANCE.token = params.getToken();
    RecordPairLog.INSTANCE.updateStatType(connectResult.isThingMatter);
    RecordPairLog.INSTANCE.configStatStart();
    // On timeout the listener fails the attempt with 3008, and from then on onActivatorSuccess and
    // onError ignore late results because isTimeout reports true.
    CountdownUtil.INSTANCE.startCountdown(params.getTimeOut());
    CountdownUtil.INSTANCE.setCountdownListener(new CountdownUtil.CountdownListener() {
      @Override
      public void onTimeout() {
        handleFailure("3008", "Activator out of time");
      }
    });
    String gwId = params.getGwId();
    // The gwId from params only fills in a gateway that the discovery result lacks; a gwId already
    // on the connectResult takes precedence.
    if (TextUtils.isEmpty(connectResult.gwId) && !TextUtils.isEmpty(gwId)) {
      connectResult.gwId = params.getGwId();
    }
    // Registers this instance as the commissioner for the NOC chain issuer and as a MatterSupport
    // listener; releaseSession removes the listener again.
    MatterNocChainIssuer.INSTANCE.setCommissioner(this);
    MatterSupportImpl.getInstance().addListener(this);
    compatWithCacheSync();
  }

  /**
   * Only for an MDNS-discovered Thread device, collects the ids of Matter devices in the module's
   * device list that have no bean in MatterDeviceCacheManager, and asks FabricInfoManager to query
   * their fabric nodes before commissioning continues. For example, two Matter devices with one
   * cached bean give a one-element refresh set. With nothing missing, or for any other transport,
   * commissioning continues at once. findLocalGateway, which runs next for Thread devices, looks
   * gateways up in the same cache manager.
   */
  public final void compatWithCacheSync() {
    HashSet<String> refreshDevList = new HashSet<>();
    if (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS
        && connectResult.typeEnum == MatterDeviceTypeEnum.THREAD) {
      List<DeviceRespBean> list = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
      if (list != null) {
        for (DeviceRespBean deviceRespBean : list) {
          String devId = deviceRespBean.getDevId();
          if (deviceRespBean.isMatter() && !TextUtils.isEmpty(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean == null) {
              refreshDevList.add(devId);
            }
          }
        }
      }
    }
    L.i("thing_matter_pair ", "[compatWithCacheSync] refresh devList : " + refreshDevList);

    // Both outcomes of the batch query lead to proceedWithCommission, so a failed refresh does not
    // stop pairing.
    if (!refreshDevList.isEmpty()) {
      FabricInfoManager.getInstance()
          .queryFabricNodesInBatches(refreshDevList, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceNodeBean> result) {
              proceedWithCommission();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
              proceedWithCommission();
            }
          });
    } else {
      proceedWithCommission();
    }
  }

  /**
   * Non-Thread devices go straight to commissionDevice with no dataset; Thread devices first
   * gather the pairing conditions that decide which dataset, if any, is used.
   */
  public final void proceedWithCommission() {
    if (connectResult.typeEnum != MatterDeviceTypeEnum.THREAD) {
      commissionDevice(null);
    } else {
      prepareThreadFlow();
    }
  }

  /**
   * findLocalGateway runs first because fetchThreadPairConditions copies connectResult.gwId, and a
   * known gateway id is what triggers the dataset query.
   */
  public final void prepareThreadFlow() {
    findLocalGateway();
    fetchThreadPairConditions(new ThreadPairConditionsCallback(this));
  }

  /**
   * Decides how a Thread device goes on once its pairing conditions are known: continue to
   * handleThreadPairConditions, first run cloud BLE activation through
   * startCommissioningForBleActive, or end with stopAndFail. The commissioner is held in a field
   * so nested callbacks can reach it.
   */
  private static class ThreadPairConditionsCallback
      implements IThingResultCallback<ThreadPairConditions> {

    private final ThingCommissionMatterDevice device;

    public ThreadPairConditionsCallback(ThingCommissionMatterDevice device) {
      this.device = device;
    }

    @Override
    public void onSuccess(ThreadPairConditions pairConditions) {
      L.i(TAG, "fetchThreadPairConditions success : " + pairConditions);
      device.pairConditions = pairConditions;
      pairConditions.isAttachToMatter = device.params.isAttachToMatter();
      if (!pairConditions.isThreadBle) {
        device.handleThreadPairConditions(pairConditions);
        return;
      }

      // Already BLE-activated: the checks below decide whether the existing binding allows this
      // pairing or whether the attempt must stop.
      if (pairConditions.isBleActivated) {
        // Found over BLE while already bound: only attach-to-Matter with a Thread-capable gateway
        // and a binding in the same space can go on, and that case is marked with useATM.
        if (pairConditions.isFoundByBle) {
          L.i(TAG, " ble channel, thread ble already bind, isAttachToMatter: " + pairConditions.isAttachToMatter +
              ",forGwSupportThread:" + pairConditions.isGwSupportThread + ",gwId: " + pairConditions.gwId);

          if (pairConditions.isAttachToMatter) {
            if (pairConditions.isGwSupportThread && pairConditions.isSameSpaceBleActivated()) {
              pairConditions.useATM = true;
              device.handleThreadPairConditions(pairConditions);
            } else {
              // The failure code separates having a gateway id (5006) from having none (5002).
              device.stopAndFail(!TextUtils.isEmpty(pairConditions.gwId) ?
                  "5006" : "5002", "The device is already bind,start attachToMatter,but gw not available \uff0c" +
                  "devId = " + pairConditions.sameSpaceDeviceDevId);
            }
          } else {
            device.stopAndFail("5002", "The device is already bind, and not attachToMatter flow");
          }
          return;
        }

        // Reached only for MDNS discovery. A cloud-activated device bound in the same space fails,
        // while one bound elsewhere goes on. Without cloud activation, a same-space BLE binding
        // needs a Thread-capable gateway (and uses ATM), and with no same-space binding the device
        // goes on only when no gateway id is known.
        if (pairConditions.isThingCloudActivated) {
          if (pairConditions.isSameSpaceBleActivated()) {
            device.stopAndFail("5002", "Same space,The device ble & thread is already bind:");
          } else {
            device.handleThreadPairConditions(pairConditions);
          }
        } else if (pairConditions.isSameSpaceBleActivated()) {
          if (pairConditions.isGwSupportThread) {
            pairConditions.useATM = true;
            device.handleThreadPairConditions(pairConditions);
          } else {
            device.stopAndFail("5002", "Same space,The device ble cloud is already bind:");
          }
        } else if (TextUtils.isEmpty(pairConditions.gwId)) {
          device.handleThreadPairConditions(pairConditions);
        } else {
          device.stopAndFail("5002", "The device ble cloud is already bind:");
        }

      } else {
        // Not yet BLE-activated: BLE discovery qualifies for cloud BLE activation when there is no
        // gateway or the gateway supports Thread. MDNS discovery qualifies only with a
        // Thread-capable gateway, no cloud activation and known network info. For example, BLE
        // with a gateway whose dataset is not cloud-bound makes both flags false, so pairing goes
        // on without activation.
        boolean bleChannelNewFlow =
            pairConditions.isFoundByBle && (
                TextUtils.isEmpty(pairConditions.gwId) || pairConditions.isGwSupportThread);
        boolean mdnsChannelNewFlow =
            !pairConditions.isFoundByBle && pairConditions.isGwSupportThread &&
                !pairConditions.isThingCloudActivated && pairConditions.networkInfoBean != null;
        L.i(TAG,
            "prepareForThreadCommissioning: bleChannelNewFlow: " + bleChannelNewFlow + ", mdnsChannelNewFlow: " + mdnsChannelNewFlow);

        if (bleChannelNewFlow || mdnsChannelNewFlow) {
          // The space id used for cloud activation is read from params here and also kept on
          // PrepareCallback.
          long spaceId = device.params.getSpaceId();
          device.startCommissioningForBleActive(spaceId, new PrepareCallback(this, pairConditions, spaceId));
        } else {
          device.handleThreadPairConditions(pairConditions);
        }
      }
    }

    @Override
    public void onError(String code, String error) {
      L.e(TAG, "fetchThreadPairConditions onError: " + code + " : " + error);
      device.stopAndFail(code, error);
    }

    /**
     * Resumes the Thread flow after cloud BLE activation: success continues to
     * handleThreadPairConditions with the same conditions, and failure stops the flow on the
     * device with the code from the activation chain.
     */
    private static class PrepareCallback implements IResultCallback {

      private final ThreadPairConditionsCallback callback;
      private final ThreadPairConditions pairConditions;

      private final long spaceId;

      public PrepareCallback(ThreadPairConditionsCallback callback,
          ThreadPairConditions pairConditions, long spaceId) {
        this.callback = callback;
        this.pairConditions = pairConditions;
        this.spaceId = spaceId;
      }

      @Override
      public void onSuccess() {
        callback.device.handleThreadPairConditions(pairConditions);
      }

      @Override
      public void onError(String code, String error) {
        callback.device.stopAndFail(code, error);
      }
    }
  }

  /**
   * A BLE-discovered Thread device needs both a gateway id and that gateway's network info,
   * because the dataset string from it is what commissionDevice hands to Thread commissioning;
   * without them the attempt stops with 3054. MDNS-discovered devices are commissioned with a null
   * dataset.
   */
  public final void handleThreadPairConditions(ThreadPairConditions pairConditions) {
    if (pairConditions.isFoundByBle) {
      if (!TextUtils.isEmpty(pairConditions.gwId)
          && pairConditions.networkInfoBean != null) {
        commissionDevice(pairConditions.networkInfoBean.getDataSet());
      } else {
        stopAndFail("3054", "gwId is empty");
      }
    } else {
      commissionDevice(null);
    }
  }

  /**
   * Builds ThreadPairConditions from the discovery result. The thread-BLE flags come either from
   * feature flag values 3 and 7 (BLE discovery) or from a status read on the node (other
   * discovery). Only when a gateway id is known is the gateway's dataset added through
   * fetchThreadNetworkInfo; otherwise the conditions are delivered as they are.
   */
  public final void fetchThreadPairConditions(IThingResultCallback<ThreadPairConditions> callback) {
    ThreadPairConditions pairConditions = new ThreadPairConditions();
    pairConditions.gwId = connectResult.gwId;
    pairConditions.isFoundByBle = connectResult.discoveryType == ConnectResult.DiscoveryType.BLE;
    pairConditions.isThingCloudActivated = connectResult.thingActive;
    // Filled only for a device already in the module list under the same uuid and owned by the
    // current space; otherwise null.
    pairConditions.sameSpaceDeviceDevId = findDevIdByUuid(connectResult.uuid);

    if (connectResult.discoveryType == ConnectResult.DiscoveryType.BLE) {
      pairConditions.isThreadBle =
          connectResult.typeEnum == MatterDeviceTypeEnum.THREAD && connectResult.featureInfo.isFlagValueEnable(3);
      // BLE activation is counted only for a thread-BLE device, so isBleActivated true implies
      // isThreadBle true.
      pairConditions.isBleActivated =
          pairConditions.isThreadBle && connectResult.featureInfo.isFlagValueEnable(7);

      if (!TextUtils.isEmpty(pairConditions.gwId)) {
        fetchThreadNetworkInfo(pairConditions, callback);
      } else {
        callback.onSuccess(pairConditions);
      }
    } else {
      MatterClustersOperate.fetchThreadBleActiveStatus(connectResult.nodeId, new ResultCallback<Integer>() {
        @Override
        public void onResult(Integer result) {
          // A status of 1 sets thread-BLE without activation, 2 sets thread-BLE and activated, and
          // any other value leaves both flags false.
          pairConditions.isThreadBle = (result == 1 || result == 2);
          pairConditions.isBleActivated = (result == 2);
          if (!TextUtils.isEmpty(pairConditions.gwId)) {
            fetchThreadNetworkInfo(pairConditions, callback);
          } else {
            callback.onSuccess(pairConditions);
          }
        }
      });
    }
  }

  /**
   * Whether the gateway supports Thread is taken from the dataset's cloud-bind flag. Any dataset
   * error fails the whole conditions fetch through callback.onError.
   */
  public final void fetchThreadNetworkInfo(ThreadPairConditions pairConditions,
      IThingResultCallback<ThreadPairConditions> callback) {
    queryThreadDataset(connectResult.gwId, new IThingDataCallback<ThreadNetworkInfoBean>() {

      @Override
      public void onSuccess(ThreadNetworkInfoBean threadNetworkInfo) {
        pairConditions.isGwSupportThread = threadNetworkInfo.isCloudBind();
        pairConditions.networkInfoBean = threadNetworkInfo;
        callback.onSuccess(pairConditions);
      }

      @Override
      public void onError(String errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
      }
    });
  }

  /**
   * Applies only to an MDNS, non-Thread device whose connect result is isThingMatter without
   * containTCAS. It reads the device's fabric list, and when at least two fabrics carry vendor id
   * 4701 it marks connectResult.thingActive, which sends cloudActiveDevice to third-party
   * activation. Each shown path ends by passing a message to the callback, empty when the check is
   * skipped or the read succeeds, and the caller continues in every case.
   */
  public final void checkVidForOldDeviceCompat(long nodeId, ResultCallback<String> callback) {
    if (connectResult.discoveryType != ConnectResult.DiscoveryType.MDNS
        || connectResult.typeEnum == MatterDeviceTypeEnum.THREAD
        || !connectResult.isThingMatter
        || connectResult.containTCAS) {
      callback.onResult("");
      return;
    }

    ChipDeviceController deviceController = ChipControllerManager.getInstance().getController();
    if (deviceController == null) {
      callback.onResult("getMainDeviceController is null");
      return;
    }

    L.i(TAG, "checkVidForOldDeviceCompat: readFabricsAttribute");
    deviceController.getConnectedDevicePointer(nodeId,
        new GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback() {

          @Override
          public void onDeviceConnected(long devicePointer) {
            ArrayList<ChipAttributePath> attributePaths = new ArrayList<>();
            try {
              // The attribute path comes from readFabricInfoAttr as values converted through
              // strings; if parsing throws, the read is still issued with an empty path list.
              Map<String, Object> attrInfo = MatterCommandUtils.INSTANCE.readFabricInfoAttr();
              attributePaths.add(ChipAttributePath.newInstance(
                  Integer.parseInt(String.valueOf(attrInfo.get("endpointId"))),
                  Long.parseLong(String.valueOf(attrInfo.get("clusterId"))),
                  Long.parseLong(String.valueOf(attrInfo.get("attributeId")))));
            } catch (Exception e) {
              e.printStackTrace();
            }
            MatterClustersOperate.readAttributes(devicePointer, attributePaths,
                false, new IThingDataCallback<NodeState>() {
                  @Override
                  public void onSuccess(NodeState result) {
                    L.d(TAG,
                        "readFabricsAttribute onSuccess: result :" + result);
                    // The fabric list is attribute 1 of the Operational Credentials cluster (0x3E) on
                    // endpoint 0, as readFabricInfoAttr names it.
                    ClusterState clusterState = result.getClusterState(0, 0x3EL);
                    // A missing cluster or attribute gives an empty list instead of an error,
                    // which leaves thingActive unchanged.
                    AttributeState fabrics = clusterState == null ? null : clusterState.attributeStateMap.get(1L);
                    List<Integer> indexList = collectFabricIndexes(fabrics == null ? null : fabrics.value);
                    int vendorIdCount = 0;
                    // Counts entries equal to 4701; one match is not enough, and two or more set
                    // thingActive. For example, vendor ids [4701, 4701, 12] give a count of 2.
                    for (int vendorId : indexList) {
                      switch (vendorId) {
                        case 4701:
                          vendorIdCount++;
                          break;
                        default:
                          break;
                      }
                    }

                    L.i(TAG, "readFabricsAttribute vendorId count: " + vendorIdCount);
                    if (vendorIdCount >= 2) {
                      connectResult.thingActive = true;
                    }
                    callback.onResult("");
                  }

                  @Override
                  public void onError(String errorCode, String error) {
                    callback.onResult("readFabricsAttribute onConnectionFailure() "
                        + "called with: errorCode = [" + errorCode
                        + "], error = [" + error + "]");
                  }
                });
          }

          @Override
          public void onConnectionFailure(long devicePointer, Exception error) {
            callback.onResult("readFabricsAttribute onConnectionFailure() called "
                + "with: nodeId = [" + devicePointer + "], error = [" + error + "]");
          }
        });
  }

  /**
   * Returns the vendorID of each FabricDescriptorStruct in the list, in list order; a null or
   * non-ArrayList value, or elements of any other type, add nothing.
   */
  @SuppressWarnings("unchecked")
  public final List<Integer> collectFabricIndexes(
      Object fabrics) {
    List<Integer> indexList = new ArrayList<>();
    if (fabrics instanceof ArrayList) {
      for (Object fabric : ((ArrayList<?>) fabrics)) {
        if (fabric instanceof ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) {
          indexList.add(((ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) fabric).vendorID);
        }
      }
    }
    return indexList;
  }

  /**
   * commission device
   */
  public final void commissionDevice(String networkInfoString) {

    ActivatorState.currentStatus = ActivatorState.COMMISSIONING;
    if (callback instanceof MatterActivatorExtCallback) {
      ((MatterActivatorExtCallback) callback).onCommissioningStatusUpdate(2);
    }
    L.i("thing_matter_pair ", "[PAIR_MATTER_ ] current status is: " + ActivatorState.currentStatus);
    MatterCommissionDevice matterCommissionDevice = MatterCommissionDevice.getInstance();
    // Both listeners are installed before the pairing call below, so its results reach this
    // instance and CommissionCompletionListener.
    ThingMatterActivatorManager.getInstance().setListener2(this);
    matterCommissionDevice.setCompletionListener(new CommissionCompletionListener(this));
    long tempNodeId = deviceBean.getNodeId();

    // MDNS discovery takes precedence over typeEnum: even a Thread device found over MDNS is
    // paired by IP address and port, with the discriminator and setup PIN from the payload.
    if (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS) {
      matterCommissionDevice.pairWithAttestation(tempNodeId, connectResult.ipAddress,
          connectResult.port, setupPayload.discriminator.value, setupPayload.setupPinCode);
      return;
    }

    switch (connectResult.typeEnum) {
      case THREAD:
        matterCommissionDevice.commissionWithThreadDataset(networkInfoString, tempNodeId);
        break;
      case WIFI:
        // Access type 1 with isThingMatter false commissions Wi-Fi directly. Any other Wi-Fi
        // device first has the activation token written, and is commissioned only when that write
        // returns 0.
        if (deviceBean.getAccessType() == 1 && !connectResult.isThingMatter) {
          matterCommissionDevice.commissionWifi(params.getSsid(), params.getPassword(),
              tempNodeId);
        } else {
          L.i("thing_matter_pair ", "start write wifi token to device");
          String token = params.getToken();
          long controllerPointer =
              ChipControllerManager.getInstance().getController().getDeviceBeingCommissionedPointer(
                  tempNodeId);
          // Builds a small JSON object with the token under t and the node id in lowercase hex
          // under n; for node id 255 and token abc it is {"t":"abc","n":"ff"}.
          String activeTokenAttr = "{\"t\":\""
              + token
              + "\",\"n\":\""
              + Long.toHexString(tempNodeId)
              + "\"}";
          L.i("thing_matter_pair ", "write active token attribute is: " + activeTokenAttr);
          int result =
              ThingMatterController.INSTANCE.writeActiveToken(controllerPointer,
                  activeTokenAttr);
          if (result == 0) {
            L.i("thing_matter_pair ", "writeActiveToken onSuccess ");
            matterCommissionDevice.commissionWifi(params.getSsid(), params.getPassword(),
                tempNodeId);
          } else {
            L.w("thing_matter_pair ", "writeActiveToken error: " + result);

            // A nonzero write result ends the attempt with 10001, and Wi-Fi commissioning never
            // starts.
            handleFailure("10001", "write token error");
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Ignored until pairConditions exists. A stored id tells handleFailure that cloud activation
   * already created a device, which is removed on failure.
   */
  public void setCloudNewDeviceDevId(String devId) {
    if (pairConditions != null) {
      pairConditions.cloudNewDeviceDevId = devId;
    }
  }

  /**
   * Sends the error to the callback once. If cloud BLE activation had already created a device, it
   * removes the BLE auth from the node and deletes that cloud device. Finally it resets the
   * activator status, fails the MatterSupport flow and releases the session. Later calls find the
   * callback null and send nothing more to the caller.
   */
  public void handleFailure(String code, String msg) {
    if (callback != null) {
      callback.onError(code, msg);
      callback = null;
    }

    // The id is cleared after removal, so a second failure does not try the removal again.
    if (!TextUtils.isEmpty(getCloudNewDeviceDevId())) {
      if (connectResult != null) {
        MatterClustersOperate.removeBleAuthFromDevice(connectResult.nodeId, null);
      }
      ThingMatterActivatorManager.getInstance().removeDeviceAfterCommissionFail(getCloudNewDeviceDevId());
      setCloudNewDeviceDevId(null);
    }

    ActivatorStatusHolder.getInstance().reset();
    MatterSupportImpl.getInstance().failCommissioning(code);
    releaseSession();
  }

  @Override
  public void onMatterSupportFinish() {
    L.i(TAG, "onMatterSupportFinish: ");
  }

  @Override
  public void onMatterSupportFail(String code, String msg) {
    L.e(TAG, "onMatterSupportFail() called with: code = [" + code + "], msg = [" + msg + "]");
    handleFailure(code, msg);
  }

  /**
   * Receives the progress events of the pairing started in commissionDevice and passes them to the
   * commissioner. Commissioning info sets the vendor and product ids, sending the NOC leads to the
   * access control write, completion leads to cloud activation, and errors fail the attempt.
   */
  private static class CommissionCompletionListener implements ICompletionListener {


    private final ThingCommissionMatterDevice device;

    public CommissionCompletionListener(ThingCommissionMatterDevice device) {
      this.device = device;
    }

    @Override
    public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId,
        int threadEndpointId) {
      L.i(TAG, "onReadCommissioningInfo() called with: vendorId = [" + vendorId + "], " +
          "productId = [" + productId + "], wifiEndpointId = [" + wifiEndpointId + "], " +
          "threadEndpointId = [" + threadEndpointId + "]");
      device.vendorId = vendorId;
      device.productId = productId;
      String vendorIdStr = Integer.toString(vendorId);
      String productIdStr = Integer.toString(device.productId);
      RecordPairLog.INSTANCE.vendorId = vendorIdStr;
      RecordPairLog.INSTANCE.productId = productIdStr;
      if (device.setupPayload != null && device.setupPayload.discriminator != null) {
        RecordPairLog.INSTANCE.discriminator = device.setupPayload.discriminator.value;
      }
    }

    @Override
    public void onCommissioningComplete(long nodeId, int errorCode) {
      L.i("thing_matter_pair ", "The commissioning complete " + nodeId);
      CertifiedUtil.logDebug(TAG, "onCommissioningComplete");
      BluetoothHelper.INSTANCE.onNotifyChipConnectionClosed(0);
      device.checkVidForOldDeviceCompat(nodeId, new ResultCallback<String>() {
        @Override
        public void onResult(String msg) {
          L.w(TAG, "checkVidForOldDeviceCompat msg:" + msg);
          device.cloudActiveDevice(nodeId);
        }
      });
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
      device.recordPairFailLog(errorCode, errorMsg);
      device.handleFailure(errorCode, errorMsg);
    }

    @Override
    public void onSendNOC(long devicePointer) {
      ChipDeviceController deviceController =
          ChipControllerManager.getInstance().getController();
      if (deviceController == null) {
        device.handleFailure("3005", "DeviceController is illegal");
        return;
      }
      if (device.callback instanceof MatterActivatorExtCallback) {
        ((MatterActivatorExtCallback) device.callback).onCommissioningStatusUpdate(3);
      }
      long controllerPointer = deviceController.getDeviceBeingCommissionedPointer(devicePointer);
      String gwId = device.connectResult.gwId;
      if (device.params.getConnectResult().isThingMatter) {
        device.writeAccessControl(controllerPointer, gwId);
      } else {
        ThingMatterActivatorManager.getInstance().setLocalMode(false);
      }
    }

    @Override
    public void onDeviceAttestationFailed(long controllerPointer, long devicePointer, int errorCode) {
      if (device.callback != null) {
        device.callback.onDeviceAttestationFailed(controllerPointer, devicePointer, errorCode);
      }
    }
  }

  /**
   * Carries the activation arguments gathered in dispatchActivation through a chain: endpoint
   * list, product info from the cloud, an optional product check, and finally
   * activateThirdMatterDevice. Each error along the way removes the Matter fabric on the
   * connection and fails the attempt.
   */
  private static class EndpointListCallback implements IThingResultCallback<List<Endpoint>> {
    private final ThingCommissionMatterDevice device;
    private final String vendorIdText;
    private final String productIdText;
    private final long connectionPtr;
    private final long spaceId;
    private final int typeCode;
    private final MatterClustersOperate.PartsBasicInfo partsInfo;
    private final int connectionType;
    private final int discriminator;
    private final String gwId;

    EndpointListCallback(ThingCommissionMatterDevice device, String vendorIdText,
        String productIdText, long connectionPtr, long spaceId, int typeCode,
        MatterClustersOperate.PartsBasicInfo partsInfo, int connectionType, int discriminator,
        String gwId) {
      this.device = device;
      this.vendorIdText = vendorIdText;
      this.productIdText = productIdText;
      this.connectionPtr = connectionPtr;
      this.spaceId = spaceId;
      this.typeCode = typeCode;
      this.partsInfo = partsInfo;
      this.connectionType = connectionType;
      this.discriminator = discriminator;
      this.gwId = gwId;
    }

    @Override
    public void onSuccess(List<Endpoint> endpoints) {
      if (device.endpointsReported) {
        L.i(TAG, "alreadyReported, return");
        return;
      }
      device.endpointsReported = true;
      if (endpoints == null || endpoints.isEmpty()) {
        return;
      }

      EndpointRelation endpointRelation = new EndpointRelation();
      HashMap<String, Endpoint> endpointAttr = new HashMap<>();
      // Sorts endpoints by role into root, aggregator and bridged-node maps, each keyed by the
      // endpoint id as a string and holding its parts list. Every endpoint, with or without a
      // role, also goes into the endpoint map. The first matching role wins, so an endpoint
      // appears in at most one role map.
      for (Endpoint endpoint : endpoints) {
        if (endpoint.getRootNode()) {
          endpointRelation.getRoot().put(String.valueOf(endpoint.getId()), endpoint.getPartsList());
        } else if (endpoint.getAggregator()) {
          endpointRelation.getAggregators().put(String.valueOf(endpoint.getId()), endpoint.getPartsList());
        } else if (endpoint.getBridgedNode()) {
          endpointRelation.getBridgedNodes().put(String.valueOf(endpoint.getId()), endpoint.getPartsList());
        }
        endpointAttr.put(String.valueOf(endpoint.getId()), endpoint);
      }
      endpointRelation.setEndpointMap(endpointAttr);
      // The relation object is serialised as JSON and sent with the vendor and product ids; the
      // product info returned is handled by ProductInfoCallback.
      String relations = JSON.toJSONString(endpointRelation);
      L.i(TAG, "relations: " + relations);

      new CloudFabricApi().bindDeviceData(vendorIdText, productIdText, relations, "",
          new ProductInfoCallback(this));
    }

    @Override
    public void onError(String code, String error) {
      L.e(TAG, "readDeviceInfo onError: " + error);
      MatterClustersOperate.removeMatterFabric(connectionPtr);
      device.handleFailure(code, error);
    }

    /**
     * A returned product id replaces the bean's product id. If the product already exists,
     * activation starts at once with the task id wrapped as a taskId JSON object; otherwise
     * ProductChecker checks it with retry before activation. An empty product id removes the
     * fabric and fails with 3062.
     */
    public static class ProductInfoCallback implements IThingResultCallback<MatterProductInfoBean> {

      private final EndpointListCallback endpointCallback;

      public ProductInfoCallback(EndpointListCallback endpointCallback) {
        this.endpointCallback = endpointCallback;
      }

      @Override
      public void onSuccess(MatterProductInfoBean productInfoBean) {
        if (!TextUtils.isEmpty(productInfoBean.getProductId())) {
          endpointCallback.device.deviceBean.setThingProductId(productInfoBean.getProductId());
          HashMap<String, String> map = new HashMap<>();
          map.put("taskId", productInfoBean.getTaskId());
          String taskJson =  JSON.toJSONString(map);
          if (productInfoBean.isProductCreateSuccess()) {
            L.i("thing_matter_pair ", "this product already creates success, go to active");
            ThingMatterActivatorManager.getInstance().activateThirdMatterDevice(
                endpointCallback.spaceId, endpointCallback.typeCode,
                endpointCallback.partsInfo, endpointCallback.connectionType,
                endpointCallback.productIdText, endpointCallback.vendorIdText,
                endpointCallback.discriminator, endpointCallback.device.deviceBean, endpointCallback.connectionPtr,
                endpointCallback.gwId, taskJson);
          } else {
            new ProductChecker().checkProductWithRetry(productInfoBean.getProductId(), taskJson, new ProductCheckCallback(this, taskJson));
          }
        } else {
          L.w("thing_matter_pair ", "The productId is empty third device activation error.");
          MatterClustersOperate.removeMatterFabric(endpointCallback.connectionPtr);
          endpointCallback.device.handleFailure("3062", "The productId is empty third device activation error.");
        }
      }

      @Override
      public void onError(String code, String error) {
        L.w("thing_matter_pair ", "readEndpoint error: " + code + " " + error);
        MatterClustersOperate.removeMatterFabric(endpointCallback.connectionPtr);
        endpointCallback.device.handleFailure(code, error);
      }

      /**
       * Once the product check succeeds, activates with the same arguments and the same task JSON
       * as the direct path in ProductInfoCallback.
       */
      private static class ProductCheckCallback implements IThingDataCallback<Boolean> {

        private final ProductInfoCallback productInfoCallback;
        private final String taskJson;

        public ProductCheckCallback(ProductInfoCallback productInfoCallback, String taskJson) {
          this.productInfoCallback = productInfoCallback;
          this.taskJson = taskJson;
        }

        @Override
        public void onSuccess(Boolean result) {
          L.i("thing_matter_pair ", "checkProduct success");
          ThingMatterActivatorManager.getInstance().activateThirdMatterDevice(
              productInfoCallback.endpointCallback.spaceId, productInfoCallback.endpointCallback.typeCode,
              productInfoCallback.endpointCallback.partsInfo, productInfoCallback.endpointCallback.connectionType,
              productInfoCallback.endpointCallback.productIdText, productInfoCallback.endpointCallback.vendorIdText,
              productInfoCallback.endpointCallback.discriminator, productInfoCallback.endpointCallback.device.deviceBean,
              productInfoCallback.endpointCallback.connectionPtr, productInfoCallback.endpointCallback.gwId, taskJson);
        }

        @Override
        public void onError(String code, String error) {
          L.w("thing_matter_pair ", "checkProductWithRetry code: " + code + " error: " + error);
          MatterClustersOperate.removeMatterFabric(productInfoCallback.endpointCallback.connectionPtr);
          productInfoCallback.endpointCallback.device.handleFailure(code, error);
        }
      }
    }
  }

  /**
   * Chooses the activation path in priority order. Access type 1, and then an MDNS device marked
   * thingActive, go to activateThirdPartyDevice. Thread devices are bound through the gateway when
   * one is known and otherwise activated as third-party. Non-MDNS Wi-Fi devices have their status
   * checked by token, and every other device gets the token written first.
   */
  public final void cloudActiveDevice(long tempNodeId) {
    ActivatorState.currentStatus = ActivatorState.CLOUD_ACTIVATING;

    if (callback instanceof MatterActivatorExtCallback) {
      ((MatterActivatorExtCallback) callback).onCommissioningStatusUpdate(4);
    }
    L.i("thing_matter_pair ", "[PAIR_MATTER_ ] current status is: " + ActivatorState.currentStatus);

    // connType is 2 for MDNS discovery of any type other than ON_NETWORK and 1 otherwise; for
    // example, an MDNS Wi-Fi device gives 2 and a BLE Thread device gives 1.
    int connType = (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS
        && connectResult.typeEnum != MatterDeviceTypeEnum.ON_NETWORK) ? 2 : 1;
    String gwId = connectResult.gwId;
    L.i(TAG, "cloudActiveDevice discoveryType:" + connectResult.discoveryType + " , " +
        "thingActive: " + connectResult.thingActive + ",vid:" + vendorId +
        ",tcas: " + connectResult.containTCAS + ",access:" + deviceBean.getAccessType() +
        ",type:" + deviceBean.getDeviceTypeEnum() + ",thirdPid:" + deviceBean.getThingProductId() + ", gwId :" + gwId);
    if (deviceBean.getAccessType() == 1) {
      activateThirdPartyDevice(connectResult.typeEnum, connType, gwId);
    } else if (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS && connectResult.thingActive) {
      activateThirdPartyDevice(connectResult.typeEnum, connType, gwId);

    } else if (deviceBean.getDeviceTypeEnum() == MatterDeviceTypeEnum.THREAD) {
      L.i("thing_matter_pair ", "Thread device onCommissioningComplete");
      if (TextUtils.isEmpty(gwId)) {
        activateThirdPartyDevice(connectResult.typeEnum, connType, gwId);
      } else {
        activateThreadDevice(gwId, params.getSpaceId(), tempNodeId, connectResult.uuid);
      }
    } else if (deviceBean.getDeviceTypeEnum() == MatterDeviceTypeEnum.WIFI &&
        connectResult.discoveryType != ConnectResult.DiscoveryType.MDNS) {
      String token = params.getToken();
      // Reaching here means access type 0 and non-MDNS discovery, so commissionDevice already
      // wrote the token before Wi-Fi commissioning, and only the activation status is checked.
      ThingMatterActivatorManager.getInstance().checkDeviceActiveStatus(token);
    } else {
      L.i("thing_matter_pair ", "start write token to device");
      /* Write the token into the data model first. */
      String token = params.getToken();
      MatterClustersOperate.writeActiveToken(token, tempNodeId,
          new MatterDeviceActivator(token, this));
    }
  }

  /**
   * Chains three asynchronous steps. It reads the value used as the firmware version, activates
   * the device in the cloud with uuid, product id, space id and that version, and sends the
   * returned local and sec keys with the owner's compressed fabric id to the device. The new cloud
   * devId is recorded before the keys are sent, so a later failure removes that device. Every
   * failure is reported as 5001, with the inner code and message joined by a colon.
   */
  public final void startCommissioningForBleActive(long spaceId, IResultCallback callback) {
    L.i(TAG, "startCommissioningForBleActive: ");
    readThreadBleFirmwareVersion(new IThingResultCallback<String>() {
      @Override
      public void onSuccess(String firmwareVersion) {
        new CloudFabricApi().activateThreadBleDevice(connectResult.uuid, connectResult.thingProductId,
            String.valueOf(spaceId), firmwareVersion,
            new IThingDataCallback<ThreadBleActiveBean>() {
              @Override
              public void onSuccess(ThreadBleActiveBean activeBean) {
                setCloudNewDeviceDevId(activeBean.devId);
                L.i(TAG, "startThreadBleCommissioning: cloud active success");
                // The compressed fabric id is formatted as 16 zero-padded lowercase hex digits, so
                // 0x1A becomes 000000000000001a.
                String ownerCId = String.format("%016x",
                    ChipControllerManager.getInstance().getCompressedFabricId(
                        ChipControllerManager.getInstance().getFabricId()));
                MatterClustersOperate.sendBleAuthToDevice(connectResult.nodeId,
                    activeBean.localKey, activeBean.secKey, ownerCId,
                    new IThingResultCallback<Boolean>() {
                      @Override
                      public void onSuccess(Boolean result) {
                        callback.onSuccess();
                      }

                      @Override
                      public void onError(String errorCode, String errorMessage) {
                        L.e(TAG, "sendBleAuthToDevice onError() called with: " +
                            "errorCode = [" + errorCode + "], errorMessage = ["+ errorMessage + "]");
                        callback.onError("5001", errorCode + " : " + errorMessage);
                      }
                    });
              }

              @Override
              public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "onError() called with: errorCode = [" + errorCode + "], " +
                    "errorMessage = [" + errorMessage + "]");
                callback.onError("5001", errorCode + " : " + errorMessage);
              }
            });
      }

      @Override
      public void onError(String errorCode, String error) {
        L.e(TAG, "onError() called with: code = [" + errorCode + "], error = ["+ error + "]");
        callback.onError("5001", errorCode + " : " + error);
      }
    });
  }

  /**
   * Obtains the version string through MatterClustersOperate.readProductId and passes it, or its
   * error, through unchanged.
   */
  public final void readThreadBleFirmwareVersion(IThingResultCallback<String> callback) {
    MatterClustersOperate.readProductId(connectResult.nodeId,
        new IThingResultCallback<String>() {
          @Override
          public void onSuccess(String firmwareVersion) {
            L.w(TAG, "readThreadBleFirmwareVersion onSuccess: " + firmwareVersion);
            callback.onSuccess(firmwareVersion);
          }

          @Override
          public void onError(String errorCode, String errorMessage) {
            L.e(TAG, "readThreadBleFirmwareVersion onError: " + errorCode + " : " + errorMessage);
            callback.onError(errorCode, errorMessage);
          }
        });
  }

  /**
   * Looks up the gateway's cached bean and, when one is found, puts its node id in the list given
   * to updateAccessControlAcl; with no cached gateway the list is empty. Local mode stays off
   * until the ACL write succeeds, and an ACL error fails the attempt with 3010.
   */
  public final void writeAccessControl(long controllerPointer, String gwId) {
    ThingMatterActivatorManager.getInstance().setLocalMode(false);

    ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(gwId);
    ArrayList<Long> fabricIndexSet = new ArrayList<>();
    if (deviceBean != null) {
      fabricIndexSet.add(deviceBean.getNodeId());
    }
    MatterClustersOperate.updateAccessControlAcl(controllerPointer, fabricIndexSet,
        new ChipClusters.DefaultClusterCallback() {
          @Override
          public void onSuccess() {
            ThingMatterActivatorManager.getInstance().setLocalMode(true);
            L.i("thing_matter_pair ", "Access control ACL success");
          }

          @Override
          public void onError(Exception error) {
            L.i("thing_matter_pair ", "Access control ACL error：" + error.getMessage());
            recordPairFailLog("3010", error.getMessage());
            handleFailure("3010", error.getMessage());

          }
        });
  }

  /**
   * Tells the device to stop its commissioning flow, without waiting for a result, before the
   * normal failure handling; used for failures decided from the pairing conditions.
   */
  public final void stopAndFail(String code, String msg) {
    if (connectResult != null) {
      MatterClustersOperate.stopCommissioningFlow(connectResult.nodeId, null);
    }
    handleFailure(code, msg);
  }

  /**
   * Accepts the dataset response only when it has a data object, maps to ThreadNetworkInfoBean and
   * carries a non-empty dataset string. Each rejection, and any query error, reaches the callback
   * as 3054, with a message that tells the stages apart. An empty gwId fails the whole attempt
   * directly instead of going through the callback.
   */
  public final void queryThreadDataset(String gwId, IThingDataCallback<ThreadNetworkInfoBean> callback) {
    L.i(TAG, "queryDatasetAndCommissioningThreadDevice: gwId : " + gwId);
    if (TextUtils.isEmpty(gwId)) {
      handleFailure("3054", "gwId is empty");
      return;
    }
    DatasetManagerInstance.INSTANCE.queryDataset(gwId, new IThingDataCallback<String>() {
      @Override
      public void onSuccess(String result) {
        JSON data = JSON.parseObject(result).getJSONObject("data");
        if (data == null) {
          L.e(TAG, "【queryDataset】 data is empty");
          callback.onError("3054", "The dataSet does not exist1");
          return;
        }
        ThreadNetworkInfoBean threadNetworkInfo = (ThreadNetworkInfoBean) JSON.parseObject(data.toJSONString(), ThreadNetworkInfoBean.class);
        if (threadNetworkInfo == null) {
          L.e(TAG, "【queryDataset】 dataSet is empty");
          callback.onError("3054", "The dataSet does not exist2");
          return;
        }
        L.d(TAG, " threadNetworkInfo: " + data.toJSONString() + "devId is： " + gwId);
        if (TextUtils.isEmpty(threadNetworkInfo.getDataSet())) {
          L.e(TAG, " dataSet is empty");
          callback.onError("3054", "The dataSet does not exist3");
          return;
        }
        callback.onSuccess(threadNetworkInfo);
      }

      @Override
      public void onError(String errorCode, String error) {
        // Failure + error message, 3054 dataSet does not exist
        L.w("thing_matter_pair ", "gateway dataSet does not exist:" + gwId);
        callback.onError("3054", "The dataSet does not exist");
      }
    });
  }

  /**
   * Binds the Thread device through its gateway once the gateway's node is known. A cached gateway
   * bean lets binding start at once; otherwise the gateway's fabric nodes are queried first, and
   * an empty result fails with 3018. The bind uses the vendor id read during commissioning and the
   * device id from getBindGwDeviceId.
   */
  public final void activateThreadDevice(String gwId, long spaceId, long nodeId, String uuid) {
    L.i("thing_matter_pair ", "start thread matter device active. gwId is: " + gwId);
    ThingMatterDeviceBean matterDeviceBean =
        MatterDeviceCacheManager.getInstance().getMatterDeviceBean(gwId);
    if (null != matterDeviceBean) {
      L.i("thing_matter_pair ", "get device parent id success node id is: " + matterDeviceBean.getNodeId());
      ThingMatterActivatorManager.getInstance().bindThreadDevice(vendorId, getBindGwDeviceId(),
          spaceId, gwId, nodeId, uuid, params.getTimeOut());
      return;
    }
    HashSet<String> groupFabricDatas = new HashSet<>();
    groupFabricDatas.add(gwId);
    FabricInfoManager.getInstance()
        .queryFabricNodesInBatches(groupFabricDatas, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
          @Override
          public void onSuccess(ArrayList<DeviceNodeBean> result) {
            if (result.size() == 0) {
              L.i("thing_matter_pair ", "get gateway device node id fail ");
              handleFailure("3018", "fetch gateway nodeId failed");
              return;
            }
            ThingMatterActivatorManager.getInstance().bindThreadDevice(vendorId, getBindGwDeviceId(),
                spaceId, gwId, nodeId, uuid, params.getTimeOut());
          }

          @Override
          public void onError(String errorCode, String errorMessage) {
            L.w("thing_matter_pair ", "get device parent id fail " + errorMessage);
            recordPairFailLog(errorCode, errorMessage);
            handleFailure(errorCode, errorMessage);
          }
        });

  }

  /**
   * Connects to the commissioned node on the bean's fabric and, once connected, passes blank parts
   * info (empty version and name, feature map 0) to dispatchActivation; a connection failure ends
   * the attempt with 3005. The vendor and product ids are turned into strings before connecting,
   * so they hold the values read up to that point.
   */
  public final void activateThirdPartyDevice(MatterDeviceTypeEnum typeEnum, int connType,
      String gwId) {

    CertifiedUtil.logDebug(TAG, "thirdDevice activation start");
    ActivatorState.currentStatus = ActivatorState.THIRD_PARTY_ACTIVATING;
    String vendorIdStr = Integer.toString(vendorId);
    String productIdStr = Integer.toString(productId);

    long spaceId = params.getSpaceId();
    int discriminator = setupPayload.discriminator.value;
    L.i(TAG, "[PAIR_MATTER_ ] current status is: "
        + ActivatorState.currentStatus);

    ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(deviceBean.getFabricId(),
        deviceBean.getNodeId(), new ConnectedDeviceCallback() {
          @Override
          public void onDeviceConnected(long controllerPointer) {
            MatterClustersOperate.PartsBasicInfo partsInfo = new MatterClustersOperate.PartsBasicInfo();
            partsInfo.version = "";
            partsInfo.name = "";
            partsInfo.powerSourceFeatureMap = 0L;
            dispatchActivation(partsInfo, typeEnum, controllerPointer, vendorIdStr,
                productIdStr, spaceId, connType, discriminator, gwId, deviceBean.getNodeId());
          }

          @Override
          public void onConnectionFailure(long devicePointer, String error) {
            L.w("thing_matter_pair ", "getConnectedDevicePointer error: " + error);
            handleFailure("3005", error);
          }
        });
  }

  /**
   * Access type 1 subscribes to the node's endpoints and lets EndpointListCallback fetch product
   * info and activate. Other devices activate directly when the bean already has a product id, or
   * first fetch it by uuid, failing with 3062 when it is empty or the fetch fails.
   * endpointsReported is reset here so the first endpoint list of the new subscription is
   * processed.
   */
  public final void dispatchActivation(MatterClustersOperate.PartsBasicInfo partsInfo, MatterDeviceTypeEnum typeEnum,
      long connectionPtr, String vendorIdText, String productIdText, long spaceId,
      int connectionType, int discriminator, String gwId, long nodeId) {
    int typeCode = MatterClustersOperate.toConnectionType(typeEnum);
    endpointsReported = false;


    if (deviceBean.getAccessType() == 1) {
      MatterClustersOperate.subscribeEndpoints(nodeId, connectionPtr, new EndpointListCallback(this,
          vendorIdText, productIdText, connectionPtr, spaceId, typeCode, partsInfo,
          connectionType, discriminator, gwId));
    } else {
      if (TextUtils.isEmpty(deviceBean.getThingProductId())) {
        new CloudFabricApi().fetchThirdProductInfo(deviceBean.getMatterDevUuid(), new IThingDataCallback<String>() {
          @Override
          public void onSuccess(String s) {
            L.e("thing_matter_pair ", "getThingThirdProductInfo thirdPid: " + s);
            if (TextUtils.isEmpty(s)) {
              MatterClustersOperate.removeMatterFabric(connectionPtr);
              handleFailure("3062", "getThingThirdProductInfo thirdPid is null ");
            } else {
              deviceBean.setThingProductId(s);
              ThingMatterActivatorManager.getInstance().activateThirdMatterDevice(spaceId, typeCode,
                  partsInfo, connectionType, productIdText, vendorIdText, discriminator,
                  deviceBean, connectionPtr,gwId, "");
            }
          }

          @Override
          public void onError(String errorCode, String errorMessage) {
            L.w("thing_matter_pair ", "getThingThirdProductInfo error: " + errorCode + " " + errorMessage);
            MatterClustersOperate.removeMatterFabric(connectionPtr);
            handleFailure("3062", errorCode);
          }
        });
      } else {
        ThingMatterActivatorManager.getInstance().activateThirdMatterDevice(spaceId, typeCode,
            partsInfo, connectionType, productIdText, vendorIdText, discriminator,
            deviceBean, connectionPtr, gwId, "");
      }
    }
  }

  /**
   * Releases the session without reporting anything to the callback, which is dropped.
   */
  public void stopCommissioning() {
    releaseSession();
  }

  /**
   * Drops the callback and params, stops the countdown and clears the stored cloud device id. The
   * controller, BLE resources and MatterSupport listener are released only when the shared status
   * is set and not IDLE, and the activator manager only when the status was CLOUD_ACTIVATING.
   * Setting the status to IDLE first makes a second call skip that block.
   */
  public final void releaseSession() {
    if (callback != null) {
      callback = null;
    }
    if (params != null) {
      params = null;
    }

    CountdownUtil.INSTANCE.stopCountdown();
    setCloudNewDeviceDevId(null);
    L.i("thing_matter_pair ", "[release ] current status is: "
        + ActivatorState.currentStatus);
    if (!TextUtils.isEmpty(ActivatorState.currentStatus)
        && !TextUtils.equals(ActivatorState.currentStatus, ActivatorState.IDLE)) {
      boolean wasCloudActivating =
          TextUtils.equals(ActivatorState.currentStatus, ActivatorState.CLOUD_ACTIVATING);
      ActivatorState.currentStatus = ActivatorState.IDLE;
      ChipDeviceController controller = ChipControllerManager.getInstance().getController();
      if (controller == null) {
        L.e(TAG, "ChipDeviceController is empty");
      } else {
        controller.close();
      }
      BleServiceConnectManager.INSTANCE.releaseConnectResource();
      MatterSupportImpl.getInstance().removeListener(this);
      if (wasCloudActivating) {
        ThingMatterActivatorManager.getInstance().release();
      }
    }
  }

  @Override
  public void onActivatorSuccess(DeviceBean result) {
    L.i("thing_matter_pair ", "---activator success--- " + result.getDevId());
    if (CountdownUtil.INSTANCE.isTimeout()) {
      return;
    }
    deviceBean.setDevId(result.getDevId());
    saveDeviceAndSetup(result, deviceBean);
    if (callback != null) {
      L.i("thing_matter_pair ", "---commission finish--- " + result.getDevId());
      callback.onActivatorSuccess(result);
      callback = null;
    }
    MatterSupportImpl.getInstance().completeCommissioning(String.valueOf(connectResult.nodeId));
    RecordPairLog.INSTANCE.deviceUuid = result.getUuid();

    // stat log success
    recordPairSuccess();
    releaseSession();
  }

  /**
   * Devices that are low power or Thread under an available gateway are not stored: their session
   * is disconnected and their fabric refreshed. All other devices are handed to FabricInfoManager
   * with the bean and get their fabric name and ACL written. Separately, a gateway result has its
   * dataset saved.
   */
  public final void saveDeviceAndSetup(DeviceBean result, ThingMatterDeviceBean deviceBean) {
    long tempNodeId = deviceBean.getNodeId();
    String productId = result.getProductId();
    String devId = result.getDevId();
    boolean isThreadUnderGw = ModuleBusiness.INSTANCE.isThreadUnderAvailableGw(result);
    boolean isLowPower = ModuleBusiness.INSTANCE.isLowPower(productId);
    if (isThreadUnderGw || isLowPower) {   //Low power consumption and Thread under the gateway
      L.i("thing_matter_pair ", "low power device or thread under gw, do not save active device info isThreadUnderGw： "
          + isThreadUnderGw + " isLowPower: " + isLowPower);
      // disConnect Session
      ThingMatterDeviceConnectManager.INSTANCE.disconnect(devId);
      FabricInfoManager.getInstance().refreshDeviceFabric(devId);
    } else {
      /* Save the activated device information */
      L.i("thing_matter_pair ", "save active device info, and write fabric name and acl");
      FabricInfoManager.getInstance().connectDevice(result, deviceBean);
      /* Write fabric name and access control list */
      writeFabricNameAndAcl(result, tempNodeId);
    }

    if (ModuleBusiness.INSTANCE.isThingGateway(result)) {
      DatasetManagerInstance.INSTANCE.saveDataset(devId);
    }
  }

  /**
   * The fabric name is written once the device is online, and the ACL only for a tripartite Matter
   * device. An offline device gets a one-shot online listener that matches the device id, does the
   * same writes and then unregisters itself.
   */
  public static void writeFabricNameAndAcl(DeviceBean result, long tempNodeId) {
    L.i(TAG, "writeFabricNameAndACL");

    // if the device is not online yet, wait for it to come online before writing
    if (ThingMatterDeviceConnectManager.INSTANCE.isOnline(result.devId)) {
      MatterCommissionDevice.getInstance().setFabricName(tempNodeId);
      if(result.isTripartiteMatter()) {
        FabricInfoManager.getInstance().writeAccessControlList(result.devId, null);
      }
    } else {
      ThingMatterDeviceConnectManager.INSTANCE.registerMatterOnlineListener(new MatterOnlineListener() {
        @Override
        public void onChange(String devIdTemp, boolean isOnline) {
          if (isOnline && TextUtils.equals(devIdTemp, result.devId)) {
            MatterCommissionDevice.getInstance().setFabricName(tempNodeId);
            if(result.isTripartiteMatter()) {
              FabricInfoManager.getInstance().writeAccessControlList(result.devId, null);
            }
            ThingMatterDeviceConnectManager.INSTANCE.unregisterMatterOnlineListener(this);
          }
        }
      });
    }
  }

  @Override
  public void onError(String errorCode, String error) {
    L.w("thing_matter_pair ", "activator fail " + error);
    if (CountdownUtil.INSTANCE.isTimeout()) {
      return;
    }
    CountdownUtil.INSTANCE.stopCountdown();
    handleFailure(errorCode, error);
    recordPairFailLog(errorCode, error);
  }

  /**
   * Only when no gateway id is known and the device is Thread, picks the first Matter device in
   * the module list whose cached hub bean has bit 0 of proAbility set, whose Matter bean is cached
   * on the current fabric, and which is locally online. It writes that device id into
   * connectResult.gwId. For example, proAbility 3 passes the bit test and 2 does not.
   */
  public final void findLocalGateway() {
    if (!TextUtils.isEmpty(connectResult.gwId)) {
      return;
    }
    if (connectResult.typeEnum == MatterDeviceTypeEnum.THREAD) {
      List<DeviceRespBean> deviceList = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
      if (deviceList == null || deviceList.size() <= 0) {
        return;
      }
      for (DeviceRespBean respBean : deviceList) {
        if (!respBean.isMatter()) {
          continue;
        }
        String devIdTemp = respBean.getDevId();
        if (TextUtils.isEmpty(devIdTemp)) {
          continue;
        }
        HgwBean deviceBean = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(devIdTemp);
        if (deviceBean != null && (deviceBean.proAbility & 1) > 0) {
          boolean isGwOnline = ModuleBusiness.INSTANCE.isLocalOnline(devIdTemp);
          L.i("thing_matter_pair ", "[-share ] gateway is local online: " + isGwOnline);
          ThingMatterDeviceBean gwDeviceBean =
              MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devIdTemp);
          if (gwDeviceBean == null) {
            L.e("thing_matter_pair ", "gateway matterDevBean is null  ");
            continue;
          }
          if (gwDeviceBean.getFabricId() == ChipControllerManager.getInstance().getFabricId()
              && isGwOnline) {
            connectResult.gwId = devIdTemp;
            break;
          }
        }
      }
    }
  }

  /**
   * Delegates to ThreadPairConditions.getDeviceIdForBindGw, and returns null before the conditions
   * are fetched.
   */
  public final String getBindGwDeviceId() {
    return pairConditions != null ?
        pairConditions.getDeviceIdForBindGw() : null;
  }

  public final String getCloudNewDeviceDevId() {
    return pairConditions != null ?
        pairConditions.cloudNewDeviceDevId : null;
  }

  /**
   * Returns the devId only for a device whose ownerId equals the current space id written as a
   * decimal string, so space 42 matches owner "42"; otherwise returns null, and it also returns
   * null for an empty uuid.
   */
  public final String findDevIdByUuid(String uuid) {
    if (TextUtils.isEmpty(uuid)) {
      return null;
    }
    DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBeanByUuid(uuid);
    if (deviceRespBean != null
        && TextUtils.equals(String.valueOf(params.getSpaceId()), deviceRespBean.getOwnerId())) {
      return deviceRespBean.getDevId();
    }
    return null;
  }

  /**
   * Does nothing before startCommissioning has built deviceBean; otherwise it fills the device
   * kind and isThingDevice into the shared log before recording the failure.
   */
  public final void recordPairFailLog(String code, String msg) {
    if (deviceBean == null) {
      return;
    }
    RecordPairLog.INSTANCE.deviceKind = deviceBean.getDeviceTypeEnum().name();
    RecordPairLog.INSTANCE.isThingDevice = deviceBean.isThingMatter();
    RecordPairLog.INSTANCE.recordPairFailLog(code, msg);
  }

  /**
   * Same guard and log fields as recordPairFailLog, ending with the success record instead.
   */
  public final void recordPairSuccess() {
    if (deviceBean == null) {
      return;
    }
    RecordPairLog.INSTANCE.deviceKind = deviceBean.getDeviceTypeEnum().name();
    RecordPairLog.INSTANCE.isThingDevice = deviceBean.isThingMatter();
    RecordPairLog.INSTANCE.recordPairSuccessLog();
  }

}
