// Stand-in for the cloud IoT SDK's device communication bean (not published): the channels a device is reached on,
// in the order it prefers them; holds what is set on it.
package com.calverex.smart.interior.device.bean;

import java.util.List;

public class CommunicationBean {
    private List<CommunicationModeBean> communicationModes;

    public List<CommunicationModeBean> getCommunicationModes() { return communicationModes; }
    public void setCommunicationModes(List<CommunicationModeBean> communicationModes) { this.communicationModes = communicationModes; }
}
