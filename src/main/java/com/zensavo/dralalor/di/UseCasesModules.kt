package com.zensavo.dralalor.di

import org.koin.dsl.module

/**
 * allModules lists these modules by their number, not by the order they are declared here.
 */
val useCasesModule0 = module { firmwareUpdate() }
val useCasesModule1 = module { useCaseboard() }
val useCasesModule2 = module { badge() }
val useCasesModule3 = module { becode() }
val useCasesModule5 = module { cardBanner() }
/**
 * Declared after useCasesModule5, yet it is still loaded before it through allModules.
 */
val useCasesModule4 = module { useCaseauthentication() }
val useCasesModule6 = module { useCasecleaningSettings() }
val useCasesModule7 = module { useCasecommon() }
val useCasesModule8 = module { useCasedeviceManagement() }
val useCasesModule9 = module { useCasefeatureGate() }
val useCasesModule10 = module { useCasegifting() }
val useCasesModule11 = module { useCasenotificationSettings() }
val useCasesModule12 = module { useCasenotificationSettingsIot() }
val useCasesModule13 = module { useCasepreRegister() }
val useCasesModule14 = module { useCasereader() }
val useCasesModule15 = module { useCasesessionDetail() }
val useCasesModule16 = module { useCaseuserSamples() }
val useCasesModule17 = module { useCaseuserSettings() }
