package com.zensavo.moduser.ui.incitement

import android.os.Bundle
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.activities.configuration.UserNavigationCallback
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.ui.extension.adjustForWindowInsets
import com.zensavo.moduser.ui.base.BaseActivity
import com.zensavo.moduser.ui.databinding.ActivityLogincitementBinding
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

class LogIncitementActivity : BaseActivity(), LogIncitementFragment.OnLogIncitementClickedListener {

    private val userNavigator by inject<UserNavigator>()
    lateinit var viewBinding: ActivityLogincitementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var useDialogMode = false
        // The theme is switched only when the brand enables a custom theme, and before the layout
        // is inflated so the new theme applies to the content.
        if (brandService.isCustomThemeEnabled()) {
            // On a tablet the dialog theme is used and the fragment is told to use its dialog
            // layout; on a phone the default theme is used and dialog mode stays false.
            if (isTablet()) {
                setTheme(brandService.getTabletTheme())
                useDialogMode = true
            } else {
                setTheme(brandService.getPhoneTheme())
            }
        }

        viewBinding = ActivityLogincitementBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.adjustForWindowInsets()

        viewBinding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Create the signIn signUp Fragment
        val fragment = LogIncitementFragment()
        val args = Bundle()
        // The fragment reads this same key in onCreateView to pick its layout.
        args.putBoolean("ARGS_IS_DIALOG_MODE", useDialogMode)
        fragment.arguments = args
        // Using replace rather than add means this always leaves a single fragment in the
        // container, and onCreate runs again after recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_container, fragment, null)
            .commit()
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onSignInSignUpRcuClicked() {
        val gigyaRegisterLoginTitle = getString(R.string.user_identification_title)

        // The navigator shows its no-network dialog on the callback's target, this activity; the
        // activity finishes once the sign-in result succeeds, an error is only logged.
        userNavigator.navigateToRcuSignIn(this, gigyaRegisterLoginTitle, UserNavigationCallback(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { finish() }
            )
    }

    companion object {
        val TAG: String = LogIncitementActivity::class.java.simpleName
    }
}
