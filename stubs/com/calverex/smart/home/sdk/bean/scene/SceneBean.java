// Stand-in for com.calverex.smart.home.sdk.bean.scene.SceneBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.bean.scene;

public class SceneBean {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
