package com.zensavo.moduser.api.user.repository.model.sharedmodel

import com.zensavo.moduser.api.product.repository.model.sharedmodel.Household
import java.util.Date

/**
 * The user's profile: the account's identity and contact fields joined with the DCP profile's
 * household, preferences, foods and classifications.
 */
data class Profile(
        val id: String? = null,
        val rcuUserId: String? = null,
        val createdDate: String? = null,
        val personContactId: String? = null,
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val nickName: String? = null,
        val birthDate: Date? = null,
        val gender: Gender? = null,
        val coupleId: CoupleId? = null,
        val maritalSituation: String? = null,
        val modificationDate: Date? = null,
        val preferences: MutableList<Preference> = mutableListOf(),
        val household: Household? = null,
        val excludedFoods: MutableList<UserExcludedFood> = mutableListOf(),
        val marketingFoods: MutableList<UserMarketingFood> = mutableListOf(),
        val classifications: MutableList<Classification> = mutableListOf()
)

/**
 * A food the user excludes.
 */
data class UserExcludedFood(val value: String)

/**
 * A food the user accepts marketing about.
 */
data class UserMarketingFood(val value: String)

/**
 * A classification of the user's profile.
 */
data class Classification(val value: String)
