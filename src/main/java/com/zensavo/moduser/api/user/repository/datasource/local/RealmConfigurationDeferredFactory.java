/*
 * Kotlin Function0 that, on invoke, passes a scope derived from the local data source's dispatcher
 * to BuildersKt.a, together with a new UserLocalDataSourceImpl$realmConfigurationDeferred$2$1
 * block that carries the encrypted preferences, and returns that call's result.
 */
package com.zensavo.moduser.api.user.repository.datasource.local;

import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.EncryptedPreferences;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RealmConfigurationDeferredFactory implements Function0 {
    public final UserLocalDataSourceImpl localDataSource;

    public final EncryptedPreferences encryptedPreferences;

    public RealmConfigurationDeferredFactory(UserLocalDataSourceImpl localDataSource, EncryptedPreferences encryptedPreferences) {
        this.localDataSource = localDataSource;
        this.encryptedPreferences = encryptedPreferences;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so every invocation builds a fresh scope and a fresh block; the
        // null and 3 arguments are passed through unchanged.
        return BuildersKt.a(CoroutineScopeKt.a(localDataSource.dispatcherProvider.getDispatcher()), null, new UserLocalDataSourceImpl$realmConfigurationDeferred$2$1(encryptedPreferences, null), 3);
    }
}
