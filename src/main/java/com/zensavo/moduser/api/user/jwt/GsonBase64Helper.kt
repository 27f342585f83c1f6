package com.zensavo.moduser.api.user.jwt

import com.google.gson.Gson

/**
 * The Gson that reads the JSON parts of a JWT once they are base 64 decoded.
 */
object GsonBase64Helper {
    @JvmField
    val gson: Gson = Gson()
}
