/*
 * Abstract base that holds a user's profile as private nullable fields, each tied to a JSON key
 * through Gson's SerializedName, with the key names kept in the companion object. The preferences
 * list starts as an empty RealmList instead of null. Two nested enums list the gender codes and
 * the marital situations.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import java.util.Date

/**
 * Contains all the information about an User.
 */
abstract class AbsDcpUser : DcpPreferenceObject {

    /**
     * The identifier is a DcpCoupleId, so two identifiers match only when both the source system
     * and the functional id are equal.
     */
    @SerializedName(FIELD_IDENTIFIER)
    private var identifier: DcpCoupleId? = null

    @SerializedName(FIELD_FIRSTNAME)
    private var firstName: String? = null

    @SerializedName(FIELD_LASTNAME)
    private var lastName: String? = null

    @SerializedName(FIELD_NICKNAME)
    private var nickname: String? = null

    @SerializedName(FIELD_BIRTHDATE)
    private var birthdate: Date? = null

    /**
     * Gender is stored as a raw string, not as DcpGender. The one-letter codes M, F and U come
     * from the enum's value property.
     */
    @SerializedName(FIELD_GENDER)
    private var gender: String? = null

    @SerializedName(FIELD_MARITAL_SITUATION)
    private var maritalSituation: String? = null

    @SerializedName(FIELD_LANG)
    private var lang: String? = null

    @SerializedName(FIELD_HOME_PHONE)
    private var homePhone: String? = null

    @SerializedName(FIELD_EMAIL)
    private var email: String? = null

    @SerializedName(FIELD_PASSWORD)
    private var password: String? = null

    @SerializedName(FIELD_ADDRESS)
    private var address: DcpAddress? = null

    @SerializedName(FIELD_MODIFICATION_DATE)
    private var modificationDate: Date? = null

    /**
     * The field is non-null and starts as an empty list, so readers can loop over it before any
     * preference is added.
     */
    @SerializedName(FIELD_PREFERENCES)
    private var preferences: RealmList<DcpPreference> = RealmList()

    /**
     * Each constant carries a one-letter code in value, for example FEMALE.value is "F".
     */
    enum class DcpGender private constructor(val value: String) {
        MALE("M"),
        FEMALE("F"),
        UNDEFINED("U");

        companion object
    }

    enum class MaritalSituation {
        COHABITATION,
        DIVORCED,
        MARRIED,
        SINGLE,
        WIDOWER
    }

    /**
     * These are the JSON key names used by the SerializedName annotations. Renaming one changes
     * the key that Gson reads and writes for that field.
     */
    companion object {
        private const val FIELD_IDENTIFIER = "identifier"
        private const val FIELD_FIRSTNAME = "firstName"
        private const val FIELD_LASTNAME = "lastName"
        private const val FIELD_NICKNAME = "nickname"
        private const val FIELD_BIRTHDATE = "birthdate"
        private const val FIELD_GENDER = "gender"
        private const val FIELD_MARITAL_SITUATION = "maritalSituation"
        private const val FIELD_LANG = "lang"
        private const val FIELD_HOME_PHONE = "homePhone"
        private const val FIELD_EMAIL = "email"
        private const val FIELD_PASSWORD = "password"
        private const val FIELD_ADDRESS = "address"
        private const val FIELD_MODIFICATION_DATE = "modificationDate"
        private const val FIELD_PREFERENCES = "preferences"
    }
}
