/*
 * Declares the local user store: an authentication relay plus save, read and clear operations,
 * each returned as a concrete RxJava operator type rather than a plain Single, Maybe or
 * Completable interface.
 */
package com.zensavo.moduser.api.user.repository.datasource.local

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.maybe.MaybePeek
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

/**
 * Contract for local data source for user-related operations.
 */
interface UserLocalDataSource {

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so late observers still see
     * the current authentication state.
     */
    fun getAuthenticationRelay(): BehaviorRelay<Boolean>

    fun saveCredentials(userAccount: String, token: String, password: String): SingleFlatMapCompletable<Boolean>

    fun saveSfdcAccount(sfdcAccount: SfdcAccount): CompletableSubscribeOn

    fun saveDcpProfile(dcpProfile: DcpProfile): CompletableSubscribeOn

    fun saveRcuBrandBaseUrl(brandBaseUrl: DcpRcuBrandBaseUrl): CompletableSubscribeOn

    fun clearUserData(): SingleFlatMapCompletable<Boolean>

    fun getUser(): SingleCreate<Triple<String, String, String>>

    /**
     * The Maybe-typed reads can complete without a value, and callers must handle that case
     * alongside success and error.
     */
    fun getRcuBrandBaseUrl(): MaybePeek<DcpRcuBrandBaseUrl>

    fun getSfdcAccount(): MaybeSubscribeOn<SfdcAccount>

    fun getDcpProfile(): MaybeSubscribeOn<DcpProfile>

    fun clearAll(): CompletableSubscribeOn
}
