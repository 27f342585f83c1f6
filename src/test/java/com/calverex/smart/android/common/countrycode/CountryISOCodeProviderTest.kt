package com.calverex.smart.android.common.countrycode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryISOCodeProviderTest {

    @Test
    fun dialingNumbersMapToIsoCodesByTheWholeNumber() {
        assertEquals("DE", CountryISOCodeProvider.getCountryISOCodeByCountryNumber("+49"))
        assertEquals("KY", CountryISOCodeProvider.getCountryISOCodeByCountryNumber("1345"))
        assertNull(CountryISOCodeProvider.getCountryISOCodeByCountryNumber("1 345"))
        assertNull(CountryISOCodeProvider.getCountryISOCodeByCountryNumber(""))
    }
}
