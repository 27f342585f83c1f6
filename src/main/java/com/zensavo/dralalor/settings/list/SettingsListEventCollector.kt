/*
 * Turns one-off events from the settings list view model into navigation: each event opens a
 * screen or a content page, or finishes the host activity. collectEvents suspends inside a
 * lifecycle-bound collection of publicEventFlow, so it needs a coroutine that lives across resume
 * and pause cycles. Events are handled only while the view model's lifecycle owner is at least
 * RESUMED. The login-details branch is the only one that feeds data back, handing the identifiers
 * screen's result to eventViewModel.
 */
package com.zensavo.dralalor.settings.list

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.dralalor.checkcheckmenu.CheckCheckMenuActivity
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListActivity
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListActivity
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailActivity
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyActivity
import com.zensavo.dralalor.settings.carpet.CarpetSettingsActivity
import com.zensavo.dralalor.settings.comfort.ComfortSettingsActivity
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListUserIntent
import com.zensavo.dralalor.settings.mop.MopSettingsActivity
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsActivity
import com.zensavo.dralalor.settings.SettingsItemList
import com.zensavo.dralalor.settings.otheractivities.SettingsWebViewDetailActivity
import com.zensavo.dralalor.settings.theme.AppThemeSettingActivity
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListActivity
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.GoToActivityResult
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.moddatatracking.ui.LegalWebViewActivity
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.rxkotlin.subscribeBy
import kotlin.random.Random

/**
 * viewModel supplies both the event flow and the lifecycle owner, while eventViewModel only
 * receives the login-details result. Both have the same type, so they may be one instance, but
 * they are passed separately.
 */
internal class SettingsListEventCollector(
    private val viewModel: SettingsListViewModel,
    private val activity: Activity?,
    private val userNavigator: UserNavigator,
    private val eventViewModel: SettingsListViewModel,
) {

    @Suppress("StringShouldBeRawString", "LongMethod")
    suspend fun collectEvents() {
        // With no lifecycle owner, the safe call skips everything and collectEvents returns at
        // once without collecting. Otherwise repeatOnLifecycle starts a new collection each time
        // the owner reaches RESUMED, cancels it when the owner drops below RESUMED, and returns
        // only once the owner is destroyed. As a result, no branch below runs while the screen is
        // paused.
        viewModel.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // collect runs this block for one event at a time, so a branch finishes before the
            // next event is taken. Branches that only start an activity return right away.
            viewModel.publicEventFlow.collect { event ->
                when (event) {
                    is SettingsListEvent.GoToApplianceDetail -> {
                        // activity?.run turns a null activity into a silent no-op, and the event
                        // is consumed and lost. Inside the block, this is the activity, so bare
                        // calls such as startActivity go to it. The same guard wraps every branch
                        // below.
                        activity?.run {
                            // This target is looked up through the NavigationManager singleton by
                            // a string tag instead of a class. The appliance id goes as the single
                            // navigation parameter, with request code 1000.
                            NavigationManager.getInstance().startActivityForResultByTag(
                                activity,
                                "ApplianceSelectionV3DetailPath",
                                1000,
                                NavigationParameter(
                                    "EXTRA_USER_APPLIANCE_ID",
                                    event.userApplianceId
                                )
                            )
                        }
                    }

                    // An explicit Intent with no extras, so the maps list starts without any data
                    // from this screen. The other class-based branches below follow the same
                    // pattern.
                    SettingsListEvent.GoToMapsList -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    MultiMapListActivity::class.java
                                )
                            )
                        }
                    }

                    // Carpet settings open the same way, with no extras.
                    SettingsListEvent.GoToCarpetsSettings -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    CarpetSettingsActivity::class.java
                                )
                            )
                        }
                    }

                    SettingsListEvent.GoToFavoritesList -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    FavoritesListActivity::class.java
                                )
                            )
                        }
                    }

                    // Notification settings get no extras either.
                    SettingsListEvent.GoToNotificationSettings -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    SettingsNotificationsActivity::class.java
                                )
                            )
                        }
                    }

                    SettingsListEvent.GoToObjectRecognitionSettings -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    RecognizedObjectsDetailActivity::class.java
                                )
                            )
                        }
                    }

                    // Comfort settings open without data from the list.
                    SettingsListEvent.GoToComfortSettings -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    ComfortSettingsActivity::class.java
                                )
                            )
                        }
                    }

                    // Auto dust collection frequency opens as a plain Intent.
                    SettingsListEvent.GoToAutoDustCollectionSettings -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    AutoDustFrequencyActivity::class.java
                                )
                            )
                        }
                    }

                    // Mop settings open as a plain Intent.
                    SettingsListEvent.GoToMopsSettings -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    MopSettingsActivity::class.java
                                )
                            )
                        }
                    }

                    // Account screens go through UserNavigator, which takes the activity. Nothing
                    // is subscribed here, so unlike login details, this branch gets no result
                    // back.
                    SettingsListEvent.GoToPersonalInfo -> {
                        activity?.run {
                            userNavigator.navigateToPersonalInformation(activity)
                        }
                    }

                    SettingsListEvent.GoToLoginDetails -> {
                        activity?.run {
                            // A new random request code is made for each navigation. The same
                            // value goes to navigateToConnectionIdentifiers and, with the result,
                            // to SettingsListScreen2Result, so both sides use one code.
                            val requestCode = Random.nextInt()

                            // The first callback (onError) ignores errors. The second (onSuccess)
                            // gets the identifiers screen's result.
                            userNavigator.navigateToConnectionIdentifiers(activity, requestCode)
                                .subscribeBy(
                                    {
                                        // no-op
                                    },
                                    {
                                        // The screen's own result (786 once the identifiers changed)
                                        // goes as it came back to the list's activity-result step.
                                        SettingsListScreen2Result(requestCode, eventViewModel).invoke(it as GoToActivityResult)
                                    }
                                )
                        }
                    }

                    // Newsletter settings also go through UserNavigator, and their result is not
                    // observed.
                    SettingsListEvent.GoToNewsletterSettings -> {
                        activity?.run {
                            userNavigator.navigateToNewsletters(activity)
                        }
                    }

                    // Theme selection opens as a plain Intent.
                    SettingsListEvent.GoToThemeSelection -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    AppThemeSettingActivity::class.java
                                )
                            )
                        }
                    }

                    // The voice assistants list opens as a plain Intent.
                    SettingsListEvent.GoToVoiceAssistants -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    VoiceAssistantsListActivity::class.java
                                )
                            )
                        }
                    }

                    // LegalWebViewActivity starts with no extras here, unlike the content branches
                    // below, which go through a content navigator.
                    SettingsListEvent.GoToCookies -> {
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    LegalWebViewActivity::class.java
                                )
                            )
                        }
                    }

                    is SettingsListEvent.GoToPrivacyPolicy -> {
                        // The four content branches match with is because their events carry data:
                        // each event brings its own contentNavigator. openContents then gets a
                        // ContentType, a null third argument and a title read from the activity's
                        // string resources, so the title follows the device locale.
                        activity?.run {
                            event.contentNavigator.openContents(
                                activity,
                                ContentType.PERSONAL_DATA,
                                null,
                                activity.getString(R.string.settings_personal_data_policy_label_title)
                            )
                        }
                    }

                    is SettingsListEvent.GoToTermsOfUse -> {
                        // Terms of use follow the same call shape, with the TOU content type and
                        // its own title.
                        activity?.run {
                            event.contentNavigator.openContents(
                                activity,
                                ContentType.TOU,
                                null,
                                activity.getString(R.string.settings_terms_of_use_label_title)
                            )
                        }
                    }

                    is SettingsListEvent.GoToLegalNotices -> {
                        // Legal notices use the same call shape with the LEGAL_NOTICES type.
                        activity?.run {
                            event.contentNavigator.openContents(
                                activity,
                                ContentType.LEGAL_NOTICES,
                                null,
                                activity.getString(R.string.settings_legals_notice_label_title)
                            )
                        }
                    }

                    is SettingsListEvent.GoToFAQ -> {
                        // FAQ differs from the other three content branches only in the third
                        // argument: it passes event.applianceIds instead of null.
                        activity?.run {
                            event.contentNavigator.openContents(
                                activity,
                                ContentType.WEBVIEW_FAQ,
                                event.applianceIds,
                                activity.getString(R.string.contents_faqslist_title)
                            )
                        }
                    }

                    SettingsListEvent.GoToContactUs -> {
                        activity?.run {
                            // The contact screen uses SettingsWebViewDetailActivity's own start
                            // helper, picked by a SettingsItemList type instead of a ContentType.
                            SettingsWebViewDetailActivity.start(activity, SettingsItemList.SettingsItemListType.SAV)
                        }
                    }

                    SettingsListEvent.GoToDebugMenu -> {
                        // CheckCheckMenuActivity opens as a plain Intent whenever this event
                        // arrives. No other check is made here.
                        activity?.run {
                            startActivity(
                                Intent(
                                    activity,
                                    CheckCheckMenuActivity::class.java
                                )
                            )
                        }
                    }

                    SettingsListEvent.CloseSettings -> {
                        // Finishing the host activity closes the settings list without starting
                        // anything, so the user lands on whatever screen sits below it.
                        activity?.run {
                            activity.finish()
                        }
                    }

                    SettingsListEvent.GoToSplashScreen -> {
                        // The splash screen is started while the activity is still valid as a
                        // launch context. finish then removes the settings activity from the back
                        // stack, so going back from the splash screen does not return here.
                        activity?.run {
                            SplashscreenActivity.start(activity)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
