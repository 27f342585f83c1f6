/*
 * Hosts a content screen whose presenters come from ContentsMvpController, and carries the current
 * content id and a back-navigation history across recreation. onCreate reads the navigation
 * arguments from the intent, lets saved state override the id and history, and seeds the
 * presenters' history queues. onBackPressed consumes that history before the default back
 * behaviour runs. onSaveInstanceState writes the two values back under the same keys. When a
 * tablet presenter exists, its list presenter supplies the saved values and handles back;
 * otherwise the single presenter does.
 */
package com.zensavo.mod.content.ui.contents

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.databinding.ActivityContentsBinding
import com.zensavo.mod.content.ui.ContentsMvpController
import com.zensavo.mod.content.ui.ContentsTabletPresenter
import com.zensavo.mod.content.ui.base.ContentsBaseActivity
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.ui.extension.hideKeyboard
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue

internal open class ContentsActivity : ContentsBaseActivity() {
    companion object {
        /**
         * onSaveInstanceState writes these keys and onCreate reads them, so both sides must use
         * the same constants.
         */
        private const val KEY_CURRENT_CONTENT_ID_STRING = "CURRENT_CONTENT_ID"
        private const val KEY_CONTENT_STACK_STRING = "CONTENT_STACK"
    }

    private val domainServiceLazy = inject<GSDomainService>()
    private val contentApiLazy = inject<ContentApi>()

    private lateinit var binding: ActivityContentsBinding
    /**
     * This stays null if setup in onCreate throws. In that case back and save fall through to the
     * default behaviour.
     */
    private var mvpController: ContentsMvpController? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.hideKeyboard()
        try {
            val contentNavArguments = contentApiLazy.value.contentNavigator.getContentsParameter(intent)
            setupToolbar(findViewById<Toolbar>(R.id.tb_contents), contentNavArguments.title)

            var contentId: String? = contentNavArguments.contentId
            var history: ArrayList<String>? = null
            // After recreation the saved id replaces the intent's id, even when the saved id is
            // null. For example, if the intent opened "A" and the user moved on to "B", the screen
            // reopens on "B".
            if (savedInstanceState != null) {
                contentId = savedInstanceState.getString(KEY_CURRENT_CONTENT_ID_STRING)
                history = savedInstanceState.getStringArrayList(KEY_CONTENT_STACK_STRING)
            }

            mvpController = ContentsMvpController.create(
                    this, contentNavArguments.type,
                    contentNavArguments.applianceIds, contentId,
                    domainServiceLazy.value, contentApiLazy.value,
                    getKoin().get<DispatcherProvider>())

            // Each presenter gets its own LinkedList copy of the saved history, or an empty queue
            // when none was saved.
            mvpController?.let { controller ->
                controller.tabletPresenter?.listPresenter?.history = history?.let {
                    list -> LinkedList<String?>(list) } ?: LinkedList()
                controller.presenter.history = history?.let {
                    list -> LinkedList<String?>(list) } ?: LinkedList()
            }
        } catch (e: IllegalStateException) {
            // Missing or invalid arguments close the screen rather than leaving it half set up.
            Timber.e(e, "%s", localClassName)
            finish()
        }
    }

    final override fun onBackPressed() {
        mvpController?.let { controller ->
            // Go back to the previous content of the history before leaving the screen
            val presenter: ContentsPresenter? = controller.tabletPresenter?.listPresenter ?: controller.presenter
            if (presenter != null && presenter.history.isNotEmpty()) {
                // poll removes the head of the queue and makes it the current content. The
                // activity only closes once the queue is empty.
                presenter.contentId = presenter.history.poll()
                presenter.loadContent()
                return
            }
        }
        super.onBackPressed()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        mvpController?.let { controller ->
            val contentId: String?
            val history: Queue<String?>

            val tabletPresenter: ContentsTabletPresenter? = controller.tabletPresenter
            if (tabletPresenter != null) {
                contentId = tabletPresenter.listPresenter.contentId
                history = tabletPresenter.listPresenter.history
            } else {
                contentId = controller.presenter.contentId
                history = controller.presenter.history
            }

            outState.putString(KEY_CURRENT_CONTENT_ID_STRING, contentId)
            // The queue is copied into an ArrayList in its current order, which is the order
            // onCreate rebuilds it in.
            outState.putStringArrayList(KEY_CONTENT_STACK_STRING, ArrayList(history))
        }
        super.onSaveInstanceState(outState)
    }
}
