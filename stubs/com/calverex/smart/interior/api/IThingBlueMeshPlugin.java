// Stand-in for com.calverex.smart.interior.api.IThingBlueMeshPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingBlueMeshPlugin {
    default MeshCache getMeshInstance() { return null; }
    default SigMeshCache getSigMeshInstance() { return null; }

    /** The SDK's cache of a home's BLE meshes. */
    interface MeshCache {
        void updateBuleMesh(java.util.List<com.calverex.smart.sdk.bean.BlueMeshBean> meshes);
    }

    /** The SDK's cache of a home's Sig meshes. */
    interface SigMeshCache {
        void updateSigMesh(java.util.List<com.calverex.smart.sdk.bean.BlueMeshBean> meshes);
    }
}
