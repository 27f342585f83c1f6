package com.calverex.sdk.matter.model.bean;

import java.util.List;

/**
 * One access control entry the cloud keeps for a device (MatterBusiness asks for the list): its privilege and
 * subject node ids, as the ACL writer reads them. Written from its callers (in no file of the tree).
 */
public class DeviceACLInfo {
    public int privilege;
    public List<Long> subjects;
}
