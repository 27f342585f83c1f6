/*
 * Declares an empty model class that has no fields and no methods.
 */
package com.zensavo.moduser.api.member.repository.model.dcpmodel;

public class DcpHouseHoldMemberBody {
}
