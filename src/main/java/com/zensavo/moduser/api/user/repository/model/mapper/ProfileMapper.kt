/*
 * Builds one shared Profile from an SFDC account and its DCP profile. It first builds two partial
 * profiles. One takes the DCP data: couple id, marital situation, nested preferences and
 * parameters, household products, foods and classifications. The other takes the account's
 * identity and personal fields. The account fields are then copied onto the DCP-based profile, so
 * identity and name data come from SFDC and everything else from DCP.
 */
package com.zensavo.moduser.api.user.repository.model.mapper

import com.zensavo.moduser.api.product.repository.model.mapper.toProduct
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Household
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Classification
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Gender
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Preference
import com.zensavo.moduser.api.user.repository.model.sharedmodel.PreferenceParameter
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.UserExcludedFood
import com.zensavo.moduser.api.user.repository.model.sharedmodel.UserMarketingFood

/**
 * The profile of an SFDC account and its DCP profile (the repository's profile step).
 */
fun Pair<SfdcAccount, DcpProfile>.toProfile(): Profile {
    // The first element of the pair is the SFDC account and the second is the DCP profile.
    val (account, dcpProfile) = this
    // Only DCP-sourced fields are set here. The identity and personal fields keep Profile's
    // defaults until the copy below overwrites them with account values.
    val profile = Profile(
                    coupleId = dcpProfile.identifier?.toCoupleId(),
                    maritalSituation = dcpProfile.maritalSituation,
                    modificationDate = dcpProfile.modificationDate,
                    preferences = dcpProfile.preferences.map { dcpPreference ->
                        Preference().apply {
                            // the appliance is read but not kept
                            dcpPreference.appliance
                            // A null identifier gives a null coupleId. A present identifier with a
                            // null sourceSystem or functionalId makes toCoupleId throw.
                            coupleId = dcpPreference.identifier?.toCoupleId()
                            key = dcpPreference.key
                            order = dcpPreference.order
                            // Produces one PreferenceParameter per DCP parameter, in the same
                            // order, collected into a mutable list.
                            parameters = dcpPreference.parameters.map { dcpPreferenceParameter ->
                                PreferenceParameter().apply {
                                    coupleId = dcpPreferenceParameter.identifier?.toCoupleId()
                                    key = dcpPreferenceParameter.key
                                    extraDataValue = dcpPreferenceParameter.extraDataValue
                                    // the media is not kept: the shared parameter has no media
                                    numericValue = dcpPreferenceParameter.numericValue
                                    stringValue = dcpPreferenceParameter.stringValue
                                }
                            }.toMutableList()
                        }
                    }.toMutableList(),
                    household = dcpProfile.household?.let { dcpH ->
                        Household(
                                dcpH.identifier.toCoupleId(),
                                dcpH.products.map { dcpP ->
                                    dcpP.toProduct()
                                }.toMutableList())
                    },
                    excludedFoods = dcpProfile.excludedFoods.map { UserExcludedFood(it) }.toMutableList(),
                    marketingFoods = dcpProfile.marketingFoods.map { UserMarketingFood(it) }.toMutableList(),
                    classifications = dcpProfile.classifications.map { Classification(it) }.toMutableList())

    // Only account-sourced fields are set here. This profile serves as the receiver of the `with`
    // block below, so its properties can be read unqualified.
    val profileFromApp = Profile(
                    email = account.email,
                    firstName = account.firstName,
                    lastName = account.lastName,
                    nickName = account.nickname,
                    gender = account.gender?.let { 
                        // fromValue compares exactly and is case-sensitive. For example, "male"
                        // gives MALE, but "Male" or "undefined" gives UNDEFINED. A null account
                        // gender skips this block, so the profile's gender stays null rather than
                        // UNDEFINED.
                        val sfdcGender = SfdcAccount.SfdcGender.fromValue(it)
                        when (sfdcGender) {
                            SfdcAccount.SfdcGender.MALE -> Gender.MALE
                            SfdcAccount.SfdcGender.FEMALE -> Gender.FEMALE
                            else -> Gender.UNDEFINED
                        }
                    },
                    id = account.id,
                    rcuUserId = account.rcuUserId,
                    createdDate = account.createdDate,
                    personContactId = account.personContactId,
                    birthDate = account.birthDate
    )

    // Inside `with`, names such as id and email resolve to profileFromApp's properties. Each `id =
    // id` therefore copies the account value onto the DCP-based profile, while all other fields
    // stay as the DCP mapping set them.
    val flattenedProfile = with(profileFromApp) {
        profile.copy(
                id = id,
                rcuUserId = rcuUserId,
                createdDate = createdDate,
                personContactId = personContactId,
                email = email,
                firstName = firstName,
                lastName = lastName,
                nickName = nickName,
                birthDate = birthDate,
                gender = gender)
    }

    return flattenedProfile.copy(
            excludedFoods = profile.excludedFoods,
            marketingFoods = profile.marketingFoods,
            classifications = profile.classifications,
            preferences = profile.preferences)
}
