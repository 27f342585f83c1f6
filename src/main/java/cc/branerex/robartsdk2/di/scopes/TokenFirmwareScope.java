package cc.branerex.robartsdk2.di.scopes;

import javax.inject.Scope;

/**
 * The scope for {@linkplain javax.inject.Inject injections} and
 * {@linkplain dagger.Provides provisions} in the token scope.
 */
@Scope
public @interface TokenFirmwareScope {
}
