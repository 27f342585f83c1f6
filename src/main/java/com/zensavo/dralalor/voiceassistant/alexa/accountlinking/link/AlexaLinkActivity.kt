package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingFragment
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaFragment

/**
 * The Alexa screens of the voice assistants list: the link page, or the unlink page when the
 * account is linked ([EXTRA_LINKED]). The Alexa app's redirect (the app's alexa path, with the
 * Amazon code) opens the account linking page here, which hands over to the unlink page.
 */
class AlexaLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.voice_assistant_alexa_title)
        if (savedInstanceState == null) show(pageFor(intent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        show(pageFor(intent))
    }

    private fun pageFor(intent: Intent): Fragment {
        val amazonCode = intent.data?.getQueryParameter("code")
        return when {
            amazonCode != null -> AlexaLinkingFragment().apply {
                arguments = bundleOf(AlexaLinkingFragment.ARGUMENT_INPUT_AMAZON_CODE to amazonCode)
            }
            intent.getBooleanExtra(EXTRA_LINKED, false) -> TeldaViaFragment()
            else -> AlexaLinkFragment()
        }
    }

    fun show(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commit()
    }

    companion object {
        const val EXTRA_LINKED = "extra_alexa_linked"

        fun openActivity(context: Context, linked: Boolean = false) {
            context.startActivity(Intent(context, AlexaLinkActivity::class.java).putExtra(EXTRA_LINKED, linked))
        }
    }
}
