// Stand-in for com.calverex.smart.interior.api.IThingHardwarePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.hardware.bean.HgwBean;

public interface IThingHardwarePlugin {
    Hardware getHardwareInstance();

    /** The LAN devices the hardware plugin knows, by id. */
    interface Hardware {
        void putHgwBean(String gwId, HgwBean bean);
    }
}
