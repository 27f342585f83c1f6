/*
 * Runnable step that, when run, pushes its fixed authentication flag into the data source's relay.
 */
package com.zensavo.moduser.api.user.repository.datasource.local

import io.reactivex.functions.Action

class AuthenticationUpdateAction(private val impl: UserLocalDataSourceImpl,
                                 private val userAuthenticated: Boolean) : Action {
  override fun run() {
    impl.getAuthenticationRelay().accept(userAuthenticated)
  }
}
