/*
 * Builds the module list from a fixed enum of git version strings, in enum declaration order. Each
 * technical module gets "*" appended to its name. Each version string is split into a version and
 * an optional commits-difference text.
 */
package com.zensavo.dralalor.debug.page.modulesversion.data

class GetDebugModulesVersionUseCaseImpl() : GetDebugModulesVersionUseCase {

    override fun invoke(): List<GetDebugModulesVersionUseCase.Data> {
        val modules = Modules.values()
        return modules.map { module ->
            val moduleName = StringBuilder(module.name)
            if (module.isTechnical) {
                moduleName.append("*")
            }

            val (version, commitsDifferenceDescription) = parseGitVersion(module.gitVersion)
            return@map (GetDebugModulesVersionUseCase.Data(
                moduleName.toString(),
                version,
                commitsDifferenceDescription
            ))
        }
    }

    private fun parseGitVersion(gitVersion: String): Pair<String, String?> {
        // The greedy first group makes the last two hyphens the split points. For example,
        // "1.0.0-5-gabc" gives version "1.0.0" and description "5 - gabc", while "7.5.0-RC1" has
        // only one hyphen, so it does not match.
        val regex = Regex("""(.+)-(.+)-([^-]+)""")
        val match = regex.find(gitVersion)

        return match?.destructured
            ?.let { (modVersion, commitsDifference, commitsDifferenceDescription) ->
                modVersion to "$commitsDifference - $commitsDifferenceDescription"
            }
            ?: gitVersion to null
    }


    // Hardcoded module versions; technical modules are flagged with isTechnical
    private enum class Modules(val gitVersion: String, val isTechnical: Boolean = false) {
        DralaLor("7.5.0-RC1"),
        ApplianceSelection("33.0.0"),
        Architecture("5.0.0"),
        /**
         * A second argument of true marks a module as technical; entries without it take the
         * default false.
         */
        AutoBus("3.0.1", true),
        Cache("2.0.0", true),
        CharteV2("9.0.0", true),
        Conf("6.0.0"),
        Content("17.0.0"),
        Core("8.0.0", true),
        FenlaVel("21.0.3", true),
        ImageLoader("10.0.1", true),
        IoT("1.1.0", true),
        LanguageSelection("18.0.0"),
        Navigation("8.1.1", true),
        PairingIoT("20.2.0"),
        Scheduling("6.0.1"),
        Sav("14.0.0"),
        User("26.0.0"),
    }

}
