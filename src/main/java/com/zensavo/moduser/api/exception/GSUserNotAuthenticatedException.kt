package com.zensavo.moduser.api.exception

/**
 * A user call was made while no user is signed in.
 */
class GSUserNotAuthenticatedException : Exception("The user is not authenticated")
