package com.zensavo.modpairingiot

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Resolves dependencies from the global Koin context, which must be started before use.
 */
class PairingSwitcher : KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Chooses between a plain launch and a launch that expects a result.
     */
    sealed class LaunchActivityWay {
        class LaunchActivity : LaunchActivityWay()
        class LaunchActivityForResult : LaunchActivityWay()
    }
}
