// Stand-in for com.calverex.smart.interior.api.IThingHardwarePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.hardware.bean.HgwBean;

public interface IThingHardwarePlugin {
    Hardware getHardwareInstance();

    /** The LAN devices the hardware plugin knows, by id. */
    interface Hardware {
        void putHgwBean(String gwId, HgwBean bean);

        /** The LAN device known under the id; a plain default: none. */
        default HgwBean getDevId(String devId) { return null; }

        /** Sends a frame to a LAN device; with none known it fails. */
        default void normalControl(com.calverex.smart.interior.hardware.ThingLocalNormalControlBean bean, com.calverex.smart.sdk.api.IResultCallback callback) {
            callback.onError("1002", "device is not local online");
        }
    }

    /** The hardware business layer: its frame-type queries. */
    interface HardwareBusiness {
        FrameTypeQueryManager getFrameTypeQueryManager();
    }

    /** Queries a LAN device with a frame built by ThingQueryInfoBuilder. */
    interface FrameTypeQueryManager {
        HardwareQuery newHardwareQueryInstance(com.calverex.smart.interior.hardware.builder.ThingQueryInfoBuilder builder);
    }

    /** A query ready to be sent. */
    interface HardwareQuery {
        void query();
    }

    default HardwareBusiness getHardwareBusinessInstance() { return null; }
}
