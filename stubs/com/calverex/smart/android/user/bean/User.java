// Stand-in for com.calverex.smart.android.user.bean.User, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.user.bean;

public class User {
    private String uid;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }

    private String partnerIdentity;

    public String getPartnerIdentity() { return partnerIdentity; }
    public void setPartnerIdentity(String partnerIdentity) { this.partnerIdentity = partnerIdentity; }
}
