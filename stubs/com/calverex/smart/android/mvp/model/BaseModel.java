// Stand-in for com.calverex.smart.android.mvp.model.BaseModel, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.mvp.model;

public class BaseModel {
    public BaseModel(android.content.Context context) {}
    public BaseModel() {}
    public void onDestroy() {  }
}
