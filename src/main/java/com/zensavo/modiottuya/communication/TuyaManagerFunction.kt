/*
 * Callback whose behavior is chosen by kind, used around Tuya authentication. Kind 0 ignores its
 * status argument and returns manager.logoutUser(). Kind 1, given a Disposable, sets the status
 * relay to IN_PROGRESS. Kind 2, given a Throwable, sets it to UNAUTHENTICATED. Kind 3
 * authenticates with the given credentials and chains kind 4, which handles any other kind.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.pairing.model.TuyaAuthenticationData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import tuyahome.TuyaHomeOnSubscribe

class TuyaManagerFunction(val manager: TuyaIotCommunicationManager, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> { value as TuyaIotCommunicationManager.TuyaAuthenticationStatus
                return manager.logoutUser() }
            1 -> { value as Disposable
                manager.authenticationStatusRelay.accept(TuyaIotCommunicationManager.TuyaAuthenticationStatus.IN_PROGRESS)
                return Unit }
            2 -> { value as Throwable
                manager.authenticationStatusRelay.accept(TuyaIotCommunicationManager.TuyaAuthenticationStatus.UNAUTHENTICATED)
                return Unit }
            3 -> { val tuyaAuthenticationData = value as TuyaAuthenticationData
                // FunctionAdapter2 kind 2 casts the kind 4 result of this class to the
                // CompletableSource that flatMapCompletable needs.
                return manager.authenticateUserTuyaUseCase.authenticate(tuyaAuthenticationData.userId, tuyaAuthenticationData.userPassword)
                    .flatMapCompletable(FunctionAdapter2(2, TuyaManagerFunction(manager, 4))) }
            else -> { val tuyaHomeId = value as Long
                // The home id is stored before the home Single is created, so it stays set even if
                // that Single fails.
                manager.tuyaHomeId = tuyaHomeId
                return Completable.fromSingle(Single.create(TuyaHomeOnSubscribe(tuyaHomeId, 1))) }
        }
    }
}
