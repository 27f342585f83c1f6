// Stand-in for com.calverex.smart.scene.api.service.SceneChangeCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.api.service;

public interface SceneChangeCallback {
    void onEnableScene(String sceneId);
    void onDisableScene(String sceneId);
    void onAddScene(String sceneId);
    void onDeleteScene(String sceneId);
    void onUpdateScene(String sceneId);
}
