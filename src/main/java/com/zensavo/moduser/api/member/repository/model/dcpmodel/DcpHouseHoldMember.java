/*
 * Subclass of AbsDcpUser that adds nothing, so all of its state and behaviour come from the
 * parent.
 */
package com.zensavo.moduser.api.member.repository.model.dcpmodel;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.AbsDcpUser;

public class DcpHouseHoldMember extends AbsDcpUser {
}
