/*
 * Produces module version entries from a fixed enum. Each constant's name becomes the module name,
 * with a star added when the module is technical. A regex splits its version string into a version
 * and an optional commit-difference description. The list keeps the enum's declaration order.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data

import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data.GetCheckCheckMenuModulesVersionUseCase.Data

internal class GetCheckCheckMenuModulesVersionUseCaseImpl : GetCheckCheckMenuModulesVersionUseCase {
    override fun invoke(): ArrayList<Data> =
        ArrayList(
            Modules.values().map { modules ->

                val moduleName = StringBuilder(modules.name)
                // Technical modules get a trailing asterisk, for example Core becomes "Core*".
                if (modules.isTechnical) moduleName.append("*")
                val versionString = modules.gitVersion
                // A match needs at least two hyphens. The greedy first group keeps any extra
                // hyphens, so "a-b-c-d" gives version "a-b" and description "c - d". "10.0.0-RC2"
                // has only one hyphen, so it does not match and stays whole with a null
                // description.
                val gitVersionRegex = Regex("(.+)-(.+)-([^-]+)")

                // "a-b-c" splits into version "a" and description "b - c"; otherwise the whole string is the version
                val versionPair =
                    gitVersionRegex
                        .find(versionString)
                        ?.destructured
                        ?.let { match -> match.component1() to "${match.component2()} - ${match.component3()}" }
                        ?: (versionString to null)

                Data(
                    moduleName = moduleName.toString(),
                    version = versionPair.first,
                    commitsDifferenceDescription = versionPair.second
                )
            }
        )

    /**
     * List of modules tracked
     */
    internal enum class Modules(
        val gitVersion: String,
        val isTechnical: Boolean = false
    ) {
        // values() returns constants in declaration order, so this entry comes first in the
        // produced list, ahead of the alphabetical ones.
        DralaLor(gitVersion = "10.0.0-RC2"),

        // Keep an alphabetical order please
        ApplianceSelection(gitVersion = "56.0.0"),
        Architecture(gitVersion = "15.0.0", isTechnical = true),
        AutoBus(gitVersion = "9.0.0", isTechnical = true),
        CharteV2(gitVersion = "20.3.0", isTechnical = true),
        Conf(gitVersion = "16.0.0"),
        Content(gitVersion = "32.0.0"),
        Core(gitVersion = "30.0.0", isTechnical = true),
        FenlaVel(gitVersion = "28.0.0", isTechnical = true),
        ImageLoader(gitVersion = "13.2.0", isTechnical = true),
        IoT(gitVersion = "4.5.0", isTechnical = true),
        LanguageSelection(gitVersion = "31.0.0"),
        Navigation(gitVersion = "10.2.0", isTechnical = true),
        PairingIoT(gitVersion = "46.0.0"),
        Scheduling(gitVersion = "20.0.0"),
        Sav(gitVersion = "25.0.0"),
        User(gitVersion = "52.1.0")
    }
}
