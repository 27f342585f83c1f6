/*
 * One callback class whose integer mode picks one of several steps: saving tokens, pushing the
 * authentication flag now or later, forwarding a brand base URL, or opening a Realm.
 */
package com.zensavo.moduser.api.user.repository.datasource.local

import com.zensavo.modcore.extension.realm.RealmUtils
import com.zensavo.moduser.api.user.repository.ReceiverCallback
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.RealmConfiguration

// The mode selects which step of the local data source this callback performs.
class UserLocalDataSourceCallback(private val impl: UserLocalDataSourceImpl, private val mode: Int) :
    Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    when (mode) {
      0 -> {
        (value as Triple<String, String, String>).let {
          // Tokens are saved only when both the first and second parts are non-empty, and they are
          // passed in reverse order.
          if (it.second.isNotEmpty() && it.first.isNotEmpty()) {
            impl.localStore.saveTokens(it.third, it.second, it.first)
          }
        }
        return Unit
      }
      1 -> {
        impl.getAuthenticationRelay().accept(value as Boolean)
        return Unit
      }
      2, 3 -> {
        val isUserAuthenticated = value as Boolean
        // The flag reaches the relay only when the returned Completable is subscribed, not at this
        // call.
        return CompletableFromAction(AuthenticationUpdateAction(impl, isUserAuthenticated))
      }
      4 -> {
        (value as DcpRcuBrandBaseUrl).let {
          it.rcuBrandBaseUrl?.let(impl.localStore.appSettings::onNext)
        }
        return Unit
      }
      else -> {
        // Any mode outside zero to four lands here.
        val configuration = value as RealmConfiguration
        return RealmUtils.getRealmOrReset(configuration) { ReceiverCallback(5)(it) }
      }
    }
  }
}
