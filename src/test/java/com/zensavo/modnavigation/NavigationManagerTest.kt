package com.zensavo.modnavigation

import android.app.Activity
import android.content.Intent
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.bean.NavigationPath
import com.zensavo.modnavigation.exceptions.NoNavigationFoundRuntimeException
import com.zensavo.modnavigation.service.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationManagerTest {

    private val dictionary = object : AbsNavigationDictionary() {
        override fun getItems(): List<NavigationPath> = listOf(NavigationPath.Builder("LanguagesPath", "/languages").build())
    }

    @Test
    fun aRegisteredPathOpensItsActivityWithItsParametersAndAnUnknownOneFails() {
        NavigationManager.init("aspitefal", "app")
        val navigation = NavigationManager.getInstance()
        navigation.addDictionary(dictionary)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        navigation.startActivityByTag(activity, "LanguagesPath", NavigationParameter("EXTRA_IS_FIRST_SELECTION", true))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("aspitefal://app/languages?EXTRA_IS_FIRST_SELECTION=true", intent.dataString)
        assertEquals(activity.packageName, intent.`package`)
        try {
            navigation.startActivityByTag(activity, "UnknownPath")
            throw AssertionError("An unknown tag must fail")
        } catch (expected: NoNavigationFoundRuntimeException) {
        }
    }
}
