/*
 * A Realm-persisted account record whose properties Gson fills from SFDC JSON keys via
 * SerializedName. SfdcGender turns the raw gender string into a fixed set of values, and
 * ProfileMapper reads it from there. cloneForUpdate builds a fresh, unmanaged SfdcAccount that
 * carries the editable fields.
 */
package com.zensavo.moduser.api.user.repository.model.sfdcmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class SfdcAccount : RealmModel {

    @SerializedName("User__c")
    var rcuUserId: String? = null

    @SerializedName("Id")
    var id: String? = null

    @SerializedName("PersonContactId")
    var personContactId: String? = null

    @SerializedName("PersonEmail")
    var email: String? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("DisplayLastName__c")
    var lastName: String? = null

    @SerializedName("CommunityNickname__c")
    var nickname: String? = null

    @SerializedName("Gender__c")
    var gender: String? = null

    @SerializedName("PersonBirthdate")
    var birthDate: Date? = null

    @SerializedName("HouseholdMembers__c")
    var householdMembers: Int = 0

    @SerializedName("CreatedDate")
    var createdDate: String? = null

    enum class SfdcGender(val value: String) {
        MALE("male"),
        FEMALE("female"),
        UNDEFINED("undefined");

        companion object {
            /**
             * This is a linear search over the three entries with an exact, case-sensitive match.
             * Both unknown strings and "undefined" return UNDEFINED, so the method never returns
             * null.
             */
            fun fromValue(value: String): SfdcGender {
                SfdcGender.values().forEach {
                    if (it.value == value) return it
                }

                return SfdcGender.UNDEFINED
            }
        }
    }

    /**
     * The id and personContactId fields are not copied, so they stay null in the returned object.
     * Every other property is copied from this account.
     */
    fun cloneForUpdate(): SfdcAccount = SfdcAccount().also {
        it.email = email
        it.lastName = lastName
        it.firstName = firstName
        it.nickname = nickname
        it.gender = gender
        it.birthDate = birthDate
        it.householdMembers = householdMembers
        it.rcuUserId = rcuUserId
        it.createdDate = createdDate
    }
}
