/*
 * Handles the reply to the read-authority request that finishes loading cloud timeline pieces.
 * Shared state is reached through two owner hops: first DataTagsCallBack, then its
 * MediaPrefixResultListener, whose TimeLineListener holds the camera, the device id and the
 * caller's callback, next to the pending TimePieceBean list. On success the authority list is
 * saved on the camera and stamped, with the camera's encryption key, onto each piece, and the
 * whole list then goes to the caller on the main thread. On failure a dispatcher of kind 11 is
 * posted to the main thread instead.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AuthorityResultListener implements Business.ResultListener<ArrayList<String>> {
  public final DataTagsCallBack owner;

  public AuthorityResultListener(DataTagsCallBack callBack) {
    this.owner = callBack;
  }

  public final void handleError(BusinessResponse response) {
    L.e("ThingCloudCamera", "getAuthorityGet error");
    TimeLineListener timeLineListener = this.owner.owner.timeLineListener;
    ThingCloudCamera thingCloudCamera = timeLineListener.camera;
    IThingResultCallback callback = timeLineListener.callback;
    thingCloudCamera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 11));
  }

  public static void reportError(BusinessResponse response, IThingResultCallback callback) {
    // A null response yields the fallback code "-1301"; the message is the same in both cases.
    callback.onError(response != null ? response.getErrorCode() : "-1301", "getAuthorityGet error");
  }

  public static void notifySuccess(IThingResultCallback callback, List list) {
    callback.onSuccess(list);
  }

  public final void handleAuthorities(ArrayList<String> authorities) {
    // authorities must be non-null because toString is called on it directly; a list holding a and
    // b is stored as the text [a, b], and that same text is set on every piece below.
    this.owner.owner.timeLineListener.camera.mAuthorityJson = authorities.toString();
    Iterator<TimePieceBean> iterator = owner.owner.dataList.iterator();

    while (iterator.hasNext()) {
      TimePieceBean timePieceBean = iterator.next();
      timePieceBean.setAuthorityJson(this.owner.owner.timeLineListener.camera.mAuthorityJson);
      timePieceBean.setEncrypt(owner.owner.timeLineListener.camera.mEncryptKey);
    } 
    MediaPrefixResultListener mediaPrefixResultListener = this.owner.owner;
    TimeLineListener timeLineListener = mediaPrefixResultListener.timeLineListener;
    ThingCloudCamera thingCloudCamera = timeLineListener.camera;
    IThingResultCallback callback = timeLineListener.callback;
    List list = mediaPrefixResultListener.dataList;
    thingCloudCamera.runOnMainThread(new CloudListCallbackRunnable(callback, list, 0));
  }

  @Override
  public final void onFailure(BusinessResponse response, ArrayList<String> authorities, String apiName) {
    handleError(response);
  }

  @Override
  public final void onSuccess(BusinessResponse response, ArrayList<String> authorities, String apiName) {
    handleAuthorities(authorities);
  }
}
