package com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean

import kotlin.math.pow

class FirmwareVersion(internal vararg val numbers: Int) {

    /**
     * Returns the sum of the version numbers, each one multiplied by 10 raised to its index.
     *
     * 1.2.3 is returned as 1 + 20 + 300, leading to 321 for example.
     */
    fun asDouble(): Double {
        // Later numbers weigh more, so 1.2.3 gives 321 and 3.2.1 gives 123; any part of 10 or more
        // overlaps the next place.
        return numbers.asSequence().mapIndexed { index, digit ->
            digit * 10.0.pow(index)
        }.sum()
    }

    override fun toString(): String {
        // An empty version prints as "[]", and 1.2.3 prints as "[1, 2, 3]".
        return numbers.asList().toString()
    }

    companion object

    class IncomparableFirmwareVersionsException : IllegalStateException()
}
