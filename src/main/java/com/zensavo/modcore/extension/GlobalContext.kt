package com.zensavo.modcore.extension

import org.koin.core.context.GlobalContext

fun GlobalContext.isKoinStarted(): Boolean {
    // Koin is started once the global Koin instance is set
    return GlobalContext.getOrNull() != null
}
