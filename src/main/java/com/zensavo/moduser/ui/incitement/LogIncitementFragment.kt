package com.zensavo.moduser.ui.incitement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.zensavo.aspitefal.R
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.analytics.events.LoginLogoutButtonEvent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

/**
 * A simple {@link GSTrackablePageLoadFragment} subclass.
 *
 *
 * Activities or parent fragments containing this fragment MUST implement the {@link
 * LogIncitementFragment.OnLogIncitementClickedListener} interface.
 */
class LogIncitementFragment : GSTrackablePageLoadFragment(), View.OnClickListener {

    private val userApi by inject<UserApi>()
    private var listener: OnLogIncitementClickedListener? = null
    private var subscription: Disposable? = null

    override fun getPageLoadEvent(): GSPageLoadEvent? {
        return null
    }

    override fun getEventCollector(): GSEventCollector? {
        return getKoin().getOrNull()
    }

    /**
     * The host activity is checked before a parent fragment; if neither implements the listener,
     * attaching throws a ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnLogIncitementClickedListener) {
            listener = context as OnLogIncitementClickedListener
        } else if (parentFragment is OnLogIncitementClickedListener) {
            listener = parentFragment as OnLogIncitementClickedListener
        } else {
            throw ClassCastException(
                "LogIncitementFragment must be used in a activity or fragment that implements OnLogIncitementClick"
            )
        }
    }

    override fun onClick(v: View) {
        // Only the sign-in button reaches the listener, and only while attached, since onDetach
        // clears it.
        if (v.id == R.id.bt_logincitement_signin_signup_rcu && listener != null) {
            listener!!.onSignInSignUpRcuClicked()
        }

        // The login event is tracked for every click, whichever view was clicked, and is skipped
        // when no event collector is registered in Koin.
        getEventCollector()?.track(LoginLogoutButtonEvent(LogIncitementFragment::class.java.simpleName, LoginLogoutButtonEvent.LoginLogoutActions.ACTION_LOGIN.value))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When arguments or the key are absent, this falls back to the full-screen layout.
        val isDialogMode = arguments?.getBoolean("ARGS_IS_DIALOG_MODE") == true
        // Inflate the layout for this fragment
        val layout =
            if (isDialogMode) R.layout.fragment_logincitement_rcu_dialog else R.layout.fragment_logincitement_rcu
        val fragmentView = inflater.inflate(layout, container, false)

        fragmentView.findViewById<Button>(R.id.bt_logincitement_signin_signup_rcu)
            .setOnClickListener(this)

        return fragmentView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes it checks whether a user is signed in, and if so the host
        // activity finishes, so a login completed elsewhere closes this screen. An error is
        // ignored and the screen stays open.
        subscription = userApi.observeUserAuthenticated().filter { it }.firstElement()
            .subscribeBy(
                onError = {},
                onSuccess = { activity?.finish() }
            )
    }

    override fun onPause() {
        super.onPause()
        // Disposing on pause stops a late result from finishing the activity while it is in the
        // background; the next onResume subscribes again.
        if (subscription != null) {
            subscription!!.dispose()
        }
        subscription = null
    }

    /**
     * This interface must be implemented by the activity or parent fragment that contains this
     * fragment to allow an interaction in this fragment to be communicated to it.
     */
    interface OnLogIncitementClickedListener {
        fun onSignInSignUpRcuClicked()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
