package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData

/**
 * The form data as DCP takes it.
 */
fun ProfileFormData.toDcpProfileFormData(): DcpProfileFormData =
    DcpProfileFormData(firstName, lastName, nickname, birthdate, gender, householdMembers)
