/*
 * Callbacks through which the sign-in presenter reports the token exchange outcome.
 */
package com.zensavo.moduser.ui.signin

interface RcuSignInResult {
    fun onAuthenticationSuccess()
    fun onAuthenticationFailed()
}
