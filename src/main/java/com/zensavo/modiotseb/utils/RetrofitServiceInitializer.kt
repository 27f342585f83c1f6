package com.zensavo.modiotseb.utils

/**
 * Has no members here and carries no state.
 */
internal class RetrofitServiceInitializer
