// Stand-in for com.calverex.smart.home.sdk.bean.MemberWrapperBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.bean;

public class MemberWrapperBean {
    public Object getMemberId() { return null; }
    public Object getRole() { return null; }
    public CharSequence getNickName() { return null; }
    public CharSequence getHeadPic() { return null; }
    public Object getCustomRoleId() { return null; }
    public long getHomeId() { return 0L; }
    public CharSequence getAccount() { return null; }
    public CharSequence getCountryCode() { return null; }
    public Object isAutoAccept() { return null; }
}
