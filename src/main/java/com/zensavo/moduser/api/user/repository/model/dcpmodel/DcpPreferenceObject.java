/*
 * Marker interface with no members, so implementing it imposes no obligations.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel;

public interface DcpPreferenceObject {
}
