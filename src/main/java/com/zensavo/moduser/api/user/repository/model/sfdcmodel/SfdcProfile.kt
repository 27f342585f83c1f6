/*
 * A Gson model for an SFDC profile JSON object. Every property is nullable and defaults to null.
 * Loosely typed keys are declared as Any?, so they hold whatever value Gson builds for them. Only
 * lastName, gender, nickname, householdMembers and firstName are internal; the rest are private.
 * Explicit getters expose those five and the private birthdate.
 */
package com.zensavo.moduser.api.user.repository.model.sfdcmodel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a key that is absent from the JSON leaves its
 * property null.
 */
data class SfdcProfile(
    @SerializedName("phonePrefix") private val phonePrefix: Any? = null,
    @SerializedName("lastName") internal val lastName: String? = null,
    @SerializedName("preferredLanguage") private val preferredLanguage: String? = null,
    @SerializedName("civility") private val civility: Any? = null,
    @SerializedName("birthdate") private val birthdate: String? = null,
    @SerializedName("gender") internal val gender: String? = null,
    @SerializedName("commentRegistrationOptin") private val commentRegistrationOptin: Any? = null,
    @SerializedName("personContactId") private val personContactId: String? = null,
    @SerializedName("registrationStoreId") private val registrationStoreId: Any? = null,
    @SerializedName("nickname") internal val nickname: String? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("externalPayback") private val externalPayback: Any? = null,
    @SerializedName("email") private val email: String? = null,
    @SerializedName("externalIdY2") private val externalIdY2: String? = null,
    @SerializedName("firstMarketAccountCreation") private val firstMarketAccountCreation: String? = null,
    @SerializedName("firstBrandAccountCreation") private val firstBrandAccountCreation: String? = null,
    @SerializedName("typeOfCustomer") private val typeOfCustomer: String? = null,
    @SerializedName("homePhone") private val homePhone: Any? = null,
    @SerializedName("firstBrand") private val firstBrand: String? = null,
    @SerializedName("householdMembers") internal val householdMembers: Int? = null,
    @SerializedName("creationDate") private val creationDate: String? = null,
    @SerializedName("firstMarket") private val firstMarket: String? = null,
    @SerializedName("firstTouchpointOptin") private val firstTouchpointOptin: Any? = null,
    @SerializedName("lastInteractionTouchpoint") private val lastInteractionTouchpoint: String? = null,
    @SerializedName("firstName") internal val firstName: String? = null,
    @SerializedName("wmfConsumerId") private val wmfConsumerId: Any? = null,
    @SerializedName("mobilePhone") private val mobilePhone: Any? = null,
    @SerializedName("otherPhone") private val otherPhone: Any? = null,
    @SerializedName("optinTickedAccountCreation") private val optinTickedAccountCreation: Boolean? = null,
    @SerializedName("firstTouchpoint") private val firstTouchpoint: String? = null,
    @SerializedName("lastInteractionDate") private val lastInteractionDate: String? = null,
    @SerializedName("name2") private val name2: Any? = null,
    @SerializedName("isUser") private val isUser: Boolean? = null,
    @SerializedName("maritalStatus") private val maritalStatus: Any? = null,
    @SerializedName("formattedMobilePhone") private val formattedMobilePhone: Any? = null
) {
    // Returns the DisplayLastName-style value exactly as received, without trimming or defaulting.
    fun getLastName(): String? {
        return this.lastName
    }

    // Returns the raw gender string. Mapping it to a Gender value, as ProfileMapper does with
    // SfdcGender.fromValue, is left to the caller.
    fun getGender(): String? {
        return this.gender
    }

    // Returns the nickname as received, or null if the key was missing.
    fun getNickname(): String? {
        return this.nickname
    }

    // Returns null when householdMembers was absent. SfdcAccount, by contrast, holds a non-null
    // Int that defaults to 0.
    fun getHouseholdMembers(): Int? {
        return this.householdMembers
    }

    // Returns the first name as received, or null if the key was missing.
    fun getFirstName(): String? {
        return this.firstName
    }

    // Returns the raw birthdate string from the private birthdate property. It is not parsed into
    // a Date the way SfdcAccount.birthDate is.
    fun getBirthDate(): String? {
        return this.birthdate
    }
}
