// Stand-in for com.calverex.smart.interior.enums.ActiveEnum of the cloud IoT SDK (not published): a LAN device's activation states, with the number HgwBean.active carries (the stand-in's own).
package com.calverex.smart.interior.enums;

public enum ActiveEnum {
    LOCAL_UNACTIVE(0), LOCAL_ACTIVED(1), ACTIVED(2);

    private final int type;

    ActiveEnum(int type) { this.type = type; }

    public int getType() { return type; }
}
