package com.zensavo.modpairingiotoverwifi.di

import org.koin.dsl.module

/**
 * Koin module list with 21 entries, all of them empty and declaring no definitions.
 */
val modules =
    listOf(
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
    )
