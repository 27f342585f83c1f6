// Stand-in for com.calverex.smart.home.sdk.bean.MemberWrapperBean, a class of the cloud IoT SDK (not published): a home
// member as the member requests send it; holds what is set on it. A role of -999 means "not given".
package com.calverex.smart.home.sdk.bean;

public class MemberWrapperBean {
    private long memberId;
    private int role = -999;
    private String nickName;
    private String headPic;
    private Long customRoleId;
    private long homeId;
    private String account;
    private String countryCode;
    private boolean autoAccept;

    public long getMemberId() { return memberId; }
    public void setMemberId(long memberId) { this.memberId = memberId; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    public Long getCustomRoleId() { return customRoleId; }
    public void setCustomRoleId(Long customRoleId) { this.customRoleId = customRoleId; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public boolean isAutoAccept() { return autoAccept; }
    public void setAutoAccept(boolean autoAccept) { this.autoAccept = autoAccept; }
}
