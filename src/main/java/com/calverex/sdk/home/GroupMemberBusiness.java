package com.calverex.sdk.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.sdk.home.bean.InviteListResponseBean;
import com.calverex.sdk.home.bean.InviteMessageBean;
import com.calverex.sdk.home.bean.MemberResponseBean;
import com.calverex.sdk.home.bean.StorageSignResponseBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.bean.RoomAuthBean;
import com.calverex.smart.home.sdk.bean.scene.SceneAuthBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 家庭（群组）成员与邀请域业务
 * <p>
 * 通过 Business#asyncRequest 封装云 API：成员 CRUD、邀请码与邀请列表、房间/场景授权、
 * 头像上传签名（storage.upload.sign）、成员审批等。
 * </p>
 */
public class GroupMemberBusiness extends Business {

    /** 成员列表（m.life，v3.0） */
    public static final String legacyMemberListApi = "m.life.group.member.get";
    /** 添加家庭成员（账号类，v2.0） */
    public static final String memberAddApi = "thing.m.group.member.add";
    /** 添加家庭成员（m.life，v7.0） */
    public static final String legacyMemberAddApi = "m.life.group.member.add";
    /** 添加账号成员（thing 命名空间） */
    public static final String memberAccountAddApi = "thing.m.group.member.account.add";
    /** 为成员添加账号（m.life，v2.0） */
    public static final String legacyMemberAccountAddApi = "m.life.group.member.account.add";
    /** 更新成员（昵称、admin 等） */
    public static final String memberUpdateApi = "thing.m.group.member.update";
    /** 移除成员 */
    public static final String memberRemoveApi = "thing.m.group.member.remove";
    /** 更新成员资料 */
    public static final String legacyMemberUpdateApi = "m.life.group.member.update";
    /** 更新成员管理员角色 */
    public static final String memberRoleUpdateApi = "thing.m.group.member.role.update";
    /** 成员可见设备列表 */
    public static final String memberDeviceListApi = "thing.m.group.member.device.list";
    /** 存储上传签名（如头像 PUT） */
    public static final String storageUploadSignApi = "thing.m.storage.upload.sign";

    /** 成员房间维度授权列表 */
    public static final String authRoomListApi = "thing.m.auth.room.list";
    /** 保存房间授权 */
    public static final String authRoomSaveApi = "thing.m.auth.room.save";
    /** 成员场景/规则授权列表 */
    public static final String authRuleListApi = "thing.m.auth.rule.list";
    /** 保存规则授权 */
    public static final String authRuleSaveApi = "thing.m.auth.rule.save";

    /** 处理家庭邀请（同意/拒绝） */
    public static final String memberProcessApi = "thing.m.group.member.process";

    /** 创建邀请码（m.life，v2.0） */
    public static final String legacyInvitationCodeAddApi = "m.life.group.invitation.code.add";
    /** 创建家庭邀请码 */
    public static final String invitationCodeAddApi = "thing.m.group.invitation.code.add";
    /** 续期邀请 */
    public static final String invitationRenewApi = "thing.m.group.invitation.renew";
    /** 更新邀请中的成员信息（m.life，v2.0） */
    public static final String legacyInvitationMemberUpdateApi = "m.life.group.invitation.member.update";
    /** 按邀请码拉取邀请摘要 */
    public static final String invitationInfoGetApi = "thing.m.group.invitation.info.get";
    /** 取消邀请 */
    public static final String invitationCancelApi = "thing.m.group.invitation.cancel";
    /** 邀请列表 */
    public static final String invitationListApi = "m.life.group.invitation.list";
    /** 更新被邀者展示信息 */
    public static final String invitationMemberUpdateApi = "thing.m.group.invitation.member.update";
    /** 成员备注名更新 */
    public static final String memberNameUpdateApi = "thing.m.group.member.name.update";
    /** 转让房主（v1.0） */
    public static final String ownerTransferApi = "m.life.group.owner.transfer";

    /**
     * 调用{@link #memberAddApi}, v2.0
     *
     * @param groupId     家庭/群组 id
     * @param countryCode 国家码
     * @param userAccount 账号
     * @param name        备注名，可为空
     * @param admin       是否管理员
     * @param callback    返回新成员 id
     */
    public void addMemberByAccount(long groupId, String countryCode, String userAccount, String name, boolean admin, ResultListener<Long> callback) {
        // Each API name is paired with a fixed version string. Sibling endpoints in this class use
        // the same names at other versions, so change a name and its version together.
        ThingApiParams request = new ApiParams(
                memberAddApi,
                "2.0");
        request.putPostData("groupId", groupId);
        request.putPostData("countryCode", countryCode);
        request.putPostData("userAccount", userAccount);
        // A null or empty name is left out of the request. The admin flag below is always sent,
        // false included.
        if (!TextUtils.isEmpty(name))
            request.putPostData("name", name);
        request.putPostData("admin", admin);

        // The response payload is parsed as a Long, which is the new member id.
        asyncRequest(request, Long.class, callback);
    }

    /**
     * 调用{@link #memberRemoveApi}, v3.0
     *
     * @param id       家庭成员 id
     * @param callback 是否成功
     */
    public void removeMember(long id, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                memberRemoveApi,
                "3.0");
        // The thing.m member endpoints key the member as "id". The m.life endpoints use "memberId"
        // instead.
        request.putPostData("id", id);

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #invitationListApi}, v2.0
     *
     * @param groupId  家庭 id
     * @param callback 邀请列表
     */
    public void listInvitations(long groupId, ResultListener<ArrayList<InviteListResponseBean>> callback) {
        ThingApiParams request = new ApiParams(
                invitationListApi,
                "2.0");
        request.putPostData("groupId", groupId);

        // asyncArrayList parses the payload as an array of the given element type. Use it whenever
        // the callback expects an ArrayList.
        asyncArrayList(request, InviteListResponseBean.class, callback);
    }

    /**
     * 调用{@link #legacyMemberUpdateApi}, v4.0
     *
     * @param wrapperBean 成员包装（memberId、role、name 等）
     * @param callback    是否成功
     */
    public void updateMember(MemberWrapperBean wrapperBean, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                legacyMemberUpdateApi,
                "4.0");

        // memberId is always sent. wrapperBean must not be null, or this line throws a
        // NullPointerException.
        request.putPostData("memberId", wrapperBean.getMemberId());
        // 角色为 -999 时不上传 role
        if (wrapperBean.getRole() != -999)
            request.putPostData("role", wrapperBean.getRole());

        // An empty or null nickname or head picture is not posted at all. This call can therefore
        // leave those fields unchanged but cannot send a blank value.
        if (!TextUtils.isEmpty(wrapperBean.getNickName()))
            request.putPostData("name", wrapperBean.getNickName());
        if (!TextUtils.isEmpty(wrapperBean.getHeadPic()))
            request.putPostData("headPic", wrapperBean.getHeadPic());
        // customRoleId is boxed. Null means the field is omitted. Any non-null value, 0 included,
        // is posted.
        if (wrapperBean.getCustomRoleId() != null) {
            request.putPostData("customRoleId", wrapperBean.getCustomRoleId());
        }
        // The payload is parsed as a Boolean success flag.
        asyncRequest(request, Boolean.class, callback);

    }

    /**
     * 调用{@link #ownerTransferApi}, v1.0
     *
     * @param gid      家庭 id
     * @param memberId 新房主成员 id
     * @param callback 是否成功
     */
    public void transferOwner(long gid, long memberId, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                ownerTransferApi,
                "1.0");

        // This endpoint names the home "gid" rather than "groupId".
        request.putPostData("gid", gid);
        request.putPostData("memberId", memberId);

        asyncRequest(request, Boolean.class, callback);
    }
    /**
     * 调用{@link #legacyMemberAddApi}, v7.0
     *
     * @param wrapperBean 成员包装
     * @param callback    新成员 id
     */
    public void addMember(MemberWrapperBean wrapperBean, ResultListener<Long> callback) {
        ThingApiParams request = new ApiParams(
                legacyMemberAddApi,
                "7.0");

        // Unlike updateMember, name is posted even when it is null or empty.
        request.putPostData("groupId", wrapperBean.getHomeId());
        request.putPostData("name", wrapperBean.getNickName());
        // 角色为 -999 时不上传 role
        if (wrapperBean.getRole() != -999)
            request.putPostData("role", wrapperBean.getRole());

        if (!TextUtils.isEmpty(wrapperBean.getHeadPic()))
            request.putPostData("headPic", wrapperBean.getHeadPic());
        // Binding an account needs both the account and the country code. If either is empty,
        // neither is posted and the member is added without an account.
        if (!TextUtils.isEmpty(wrapperBean.getAccount()) && !TextUtils.isEmpty(wrapperBean.getCountryCode())) {
            request.putPostData("countryCode", wrapperBean.getCountryCode());
            request.putPostData("userAccount", wrapperBean.getAccount());
        }
        // autoAccept is always posted, false included.
        request.putPostData("autoAccept", wrapperBean.isAutoAccept());
        if (wrapperBean.getCustomRoleId() != null) {
            request.putPostData("customRoleId", wrapperBean.getCustomRoleId());
        }

        // The payload is parsed as a Long, which is the new member id.
        asyncRequest(request, Long.class, callback);
    }

    /**
     * 调用{@link #memberRoleUpdateApi}, v1.0
     *
     * @param id       家庭成员 id
     * @param admin    是否管理员
     * @param callback 是否成功
     */
    public void updateMemberRole(long id, boolean admin, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                memberRoleUpdateApi,
                "1.0");
        // Only a boolean admin flag is sent here. addMemberAccountWithRole posts an int role
        // instead.
        request.putPostData("id", id);
        request.putPostData("admin", admin);

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #authRuleListApi}, v1.0
     *
     * @param ownerId  家庭 id（ownerId）
     * @param memberId 家庭成员 id
     * @param callback 场景授权列表
     */
    public void listRuleAuths(long ownerId, long memberId, ResultListener<ArrayList<SceneAuthBean>> callback) {
        ThingApiParams request = new ApiParams(
                authRuleListApi,
                "1.0");
        // ownerId carries the home id. This endpoint does not use groupId or gid.
        request.putPostData("ownerId", ownerId);
        request.putPostData("memberId", memberId);
        // The list is parsed element by element into SceneAuthBean.
        asyncArrayList(request, SceneAuthBean.class, callback);
    }



    /**
     * 调用{@link #memberUpdateApi}, v2.0
     *
     * @param id       家庭成员 id
     * @param name     备注名
     * @param admin    是否管理员
     * @param callback 是否成功
     */
    public void updateMemberNameAndAdmin(long id, String name, boolean admin, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                memberUpdateApi,
                "2.0");
        request.putPostData("id", id);
        // name is posted as given, with no empty check. Callers must pass the final value.
        request.putPostData("name", name);
        request.putPostData("admin", admin);

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #authRuleSaveApi}, v1.0
     *
     * @param ownerId  家庭 id
     * @param memberId 家庭成员 id
     * @param ruleIds  规则 id 列表
     * @param callback 是否成功
     */
    public void saveRuleAuths(long ownerId, long memberId, List<String> ruleIds, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                authRuleSaveApi,
                "1.0");
        request.putPostData("ownerId", ownerId);
        request.putPostData("memberId", memberId);
        // The rule id list is passed through JSON.s and posted as a single field, not as repeated
        // fields.
        request.putPostData("ruleIds", JSON.toJSONString(ruleIds));
        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #memberNameUpdateApi}, v1.0
     *
     * @param id       家庭成员 id
     * @param name     备注名
     * @param callback 是否成功
     */
    public void updateMemberName(long id, String name, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                memberNameUpdateApi,
                "1.0");
        request.putPostData("id", id);
        // name is posted as given, with no empty check.
        request.putPostData("name", name);

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #storageUploadSignApi}, v1.0：申请成员头像上传预签名
     *
     * @param uploadFileName 上传文件名参数
     * @param callback       上传 URL、签名等
     */
    public void getAvatarUploadSign(String uploadFileName, ResultListener<StorageSignResponseBean> callback) {
        // The helper builds the params with uploadFileName already in the post data. The fixed
        // type, method and biz fields below request an image PUT signature for member avatars.
        ThingApiParams request = AiStreamLogger.newApiParamsWithPostAndFlag(
                storageUploadSignApi,
                "1.0",
                "uploadFileName", uploadFileName, true);
        request.putPostData("type", "image");
        request.putPostData("method", "PUT");
        request.putPostData("biz", "memberavatar");

        // The response carries the signature details as StorageSignResponseBean.
        asyncRequest(request, StorageSignResponseBean.class, callback);
    }

    /**
     * 调用{@link #authRoomListApi}, v1.0
     *
     * @param ownerId  家庭 id
     * @param memberId 家庭成员 id
     * @param callback 房间授权列表
     */
    public void listRoomAuths(long ownerId, long memberId, ResultListener<ArrayList<RoomAuthBean>> callback) {
        ThingApiParams request = new ApiParams(
                authRoomListApi,
                "1.0");
        request.putPostData("ownerId", ownerId);
        request.putPostData("memberId", memberId);
        // The list is parsed element by element into RoomAuthBean.
        asyncArrayList(request, RoomAuthBean.class, callback);
    }

    /**
     * 调用{@link #authRoomSaveApi}, v1.0
     *
     * @param ownerId  家庭 id
     * @param memberId 家庭成员 id
     * @param roomIds  房间 id 列表
     * @param callback 是否成功
     */
    public void saveRoomAuths(long ownerId, long memberId, List<Long> roomIds, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                authRoomSaveApi,
                "1.0");
        // The room id list is passed through JSON.s and posted under "rooms", which is not the
        // parameter name roomIds.
        request.putPostData("rooms", JSON.toJSONString(roomIds));
        request.putPostData("ownerId", ownerId);
        request.putPostData("memberId", memberId);
        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #memberAccountAddApi}, v1.0
     *
     * @param id          家庭成员 id
     * @param countryCode 国家码
     * @param userAccount 账号
     * @param admin       成员是否管理员角色
     * @param callback    是否成功
     */
    public void addMemberAccountAdmin(long id, String countryCode, String userAccount, boolean admin, ResultListener<Boolean> callback) {
        ThingApiParams request = new ApiParams(
                memberAccountAddApi,
                "1.0");
        // This is the v1.0 variant, which takes a boolean admin flag. The v1.1 call to the same
        // endpoint takes an int role.
        request.putPostData("id", id);
        request.putPostData("countryCode", countryCode);
        request.putPostData("userAccount", userAccount);
        request.putPostData("admin", admin);

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #memberAccountAddApi}, v1.1
     *
     * @param id          家庭成员 id
     * @param countryCode 国家码
     * @param userAccount 账号
     * @param role        角色常量
     * @param callback    是否成功
     */
    public void addMemberAccountWithRole(long id, String countryCode, String userAccount, int role, ResultListener<Boolean> callback) {
        ApiParams request = new ApiParams(
                memberAccountAddApi,
                "1.1");
        request.putPostData("id", id);
        request.putPostData("countryCode", countryCode);
        // One helper call posts both userAccount and role, in place of two putPostData calls.
        AiStreamLogger.putStringAndInt(request, "userAccount", userAccount, role, "role");

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #legacyMemberAccountAddApi}, v2.0
     *
     * @param id               家庭成员 id
     * @param countryCode      国家码
     * @param userAccount      账号
     * @param role             角色
     * @param customRoleId     自定义角色 id，可为 null
     * @param callback         是否成功
     */
    public void addLegacyMemberAccount(long id, String countryCode, String userAccount, int role, Long customRoleId, ResultListener<Boolean> callback) {
        ApiParams request = new ApiParams(
                legacyMemberAccountAddApi,
                "2.0");
        // The m.life endpoint keys the member as "memberId", while the thing.m variants above use
        // "id".
        request.putPostData("memberId", id);
        request.putPostData("countryCode", countryCode);
        AiStreamLogger.putStringAndInt(request, "userAccount", userAccount, role, "role");
        // A null customRoleId is omitted. Any other value is posted.
        if (customRoleId != null){
            request.putPostData("customRoleId", customRoleId);
        }
        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #memberProcessApi}, v1.0：处理邀请侧成员请求（同意/拒绝）
     *
     * @param gid       家庭 id
     * @param agree true 同意
     * @param callback  是否成功
     */
    public void processMember(long gid, boolean agree, ResultListener<Boolean> callback) {
        ThingApiParams request = AiStreamLogger.newApiParams(
                memberProcessApi,
                "1.0", true);
        request.putPostData("gid", gid);
        // The boolean is posted under "action": true agrees and false rejects.
        request.putPostData("action", agree);
        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #legacyInvitationCodeAddApi}, v2.0
     *
     * @param groupId      家庭 id
     * @param role         被邀者角色
     * @param customRoleId 自定义角色 id，可为 null
     * @param callback     邀请信息（含码与展示文案）
     */
    public void createInvitationCodeWithRole(long groupId, int role, @Nullable Long customRoleId, ResultListener<InviteMessageBean> callback) {
        ThingApiParams request = AiStreamLogger.newApiParams(
                legacyInvitationCodeAddApi,
                "2.0", true);
        request.putPostData("groupId", groupId);
        // isMsgContent is always TRUE here. createGroupInvitationCode and renewInvitation post the
        // same flag, and all three parse an InviteMessageBean.
        request.putPostData("isMsgContent", Boolean.TRUE);
        // role is always posted. Unlike the member update calls, no -999 value is skipped here.
        request.putPostData("role", role);
        if (customRoleId != null) {
            request.putPostData("customRoleId", customRoleId);
        }
        asyncRequest(request, InviteMessageBean.class, callback);
    }

    /**
     * 调用{@link #invitationCodeAddApi}, v1.0
     *
     * @param gid      家庭 id
     * @param callback 邀请信息（含码与展示文案）
     */
    public void createGroupInvitationCode(long gid, ResultListener<InviteMessageBean> callback) {
        ThingApiParams request = AiStreamLogger.newApiParams(
                invitationCodeAddApi,
                "1.0", true);
        // The home id parameter is named gid, but it is posted under "groupId".
        request.putPostData("groupId", gid);
        request.putPostData("isMsgContent", Boolean.TRUE);
        asyncRequest(request, InviteMessageBean.class, callback);
    }

    /**
     * 调用{@link #memberDeviceListApi}, v1.0
     *
     * @param id       家庭成员 id
     * @param callback 设备维度的信息 map
     */
    public void getMemberDevices(long id, ResultListener<Map<String, Object>> callback) {
        ThingApiParams request = new ApiParams(
                memberDeviceListApi,
                "1.0");
        // The member id is posted under "relationId", not "id".
        request.putPostData("relationId", id);
        // The payload is a JSON object parsed into a map with untyped Object values.
        asyncHashMap(request, Object.class, callback);
    }

    /**
     * 调用{@link #legacyMemberListApi}, v3.0
     *
     * @param id       家庭 id
     * @param callback 成员列表
     */
    public void listMembers(long id, ResultListener<ArrayList<MemberResponseBean>> callback) {
        ThingApiParams request = new ApiParams(
                legacyMemberListApi,
                "3.0");
        // The parameter is named id, but it carries the home id under "groupId".
        request.putPostData("groupId", id);
        asyncArrayList(request, MemberResponseBean.class, callback);
    }

    /**
     * 调用{@link #invitationInfoGetApi}, v1.0
     *
     * @param inviteCode 邀请码/口令
     * @param callback   邀请详情摘要
     */
    public void getInvitationInfo(String inviteCode, ResultListener<InviteFamilyInfoBean> callback) {
        // The helper builds the params with invitationCode already in the post data, so nothing
        // else is added.
        asyncRequest(AiStreamLogger.newApiParamsWithPostAndFlag(
                invitationInfoGetApi,
                "1.0",
                "invitationCode", inviteCode, true
        ), InviteFamilyInfoBean.class, callback);
    }

    /**
     * 调用{@link #invitationCancelApi}, v1.0
     *
     * @param invitationId 邀请记录 id
     * @param callback     是否成功
     */
    public void cancelInvitation(long invitationId, ResultListener<Boolean> callback) {
        ThingApiParams request = AiStreamLogger.newApiParams(
                invitationCancelApi,
                "1.0", true);
        request.putPostData("invitationId", invitationId);

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #invitationMemberUpdateApi}, v1.0
     *
     * @param invitationId 邀请记录 id
     * @param name         展示昵称
     * @param role         被邀者在该家庭中的角色
     * @param callback     是否成功
     */
    public void updateInvitationMember(long invitationId, String name, int role, ResultListener<Boolean> callback) {
        ApiParams request = AiStreamLogger.newApiParams(
                invitationMemberUpdateApi,
                "1.0", true);
        request.putPostData("invitationId", invitationId);
        // One helper call posts both name and role.
        AiStreamLogger.putStringAndInt(request, "name", name, role, "role");

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #legacyInvitationMemberUpdateApi}, v2.0
     *
     * @param invitationId 邀请记录 id
     * @param name         展示昵称
     * @param role         被邀角色常量
     * @param customRoleId 自定义角色 id，可为 null
     * @param callback     是否成功
     */
    public void updateLegacyInvitationMember(long invitationId, String name, int role, @Nullable Long customRoleId, ResultListener<Boolean> callback) {
        ApiParams request = AiStreamLogger.newApiParams(
                legacyInvitationMemberUpdateApi,
                "2.0", true);
        request.putPostData("invitationId", invitationId);
        // Same pairing as updateInvitationMember. This version also accepts an optional
        // customRoleId.
        AiStreamLogger.putStringAndInt(request, "name", name, role, "role");
        if (customRoleId != null) {
            request.putPostData("customRoleId", customRoleId);
        }

        asyncRequest(request, Boolean.class, callback);
    }

    /**
     * 调用{@link #invitationRenewApi}, v1.0
     *
     * @param invitationId 邀请记录 id
     * @param callback     续期后的邀请信息
     */
    public void renewInvitation(long invitationId, ResultListener<InviteMessageBean> callback) {
        ThingApiParams request = AiStreamLogger.newApiParams(
                invitationRenewApi,
                "1.0", true);
        request.putPostData("invitationId", invitationId);
        // Renewal also posts isMsgContent=TRUE, so the result parses as an InviteMessageBean just
        // like code creation.
        request.putPostData("isMsgContent", Boolean.TRUE);

        asyncRequest(request, InviteMessageBean.class, callback);
    }
}
