// Stand-in for com.calverex.smart.interior.api.IThingBlueMeshPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingBlueMeshPlugin {
    default Object getMeshInstance() { return null; }
    default Object getSigMeshInstance() { return null; }
}
