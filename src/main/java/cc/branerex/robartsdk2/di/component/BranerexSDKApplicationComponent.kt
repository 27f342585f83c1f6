/*
 * Singleton-scoped Dagger component whose only entry point fills the injected members of an
 * InjectorEntry.
 */
package cc.branerex.robartsdk2.di.component

import cc.branerex.robartsdk2.di.InjectorEntry
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface BranerexSDKApplicationComponent {
    fun inject(entry: InjectorEntry)
}
