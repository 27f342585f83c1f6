/*
 * Loads content entries on the IO dispatcher, either the top-level list for one content type or
 * the children of a chosen entry, then switches to the main dispatcher to fill the fragment's
 * list, show the failure view, or open a detail screen. Tapping an entry closes the screen, drills
 * down by pushing the current id onto history and reloading, or opens the detail screen. The
 * presenter registers itself on the view when it is built, and stop cancels any load still
 * running.
 */
package com.zensavo.mod.content.ui.contents

import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.service.ContentService
import com.zensavo.mod.content.ui.contents.adapter.bean.MenuItem
import com.zensavo.mod.content.ui.contents.adapter.bean.SectionedMenuItem
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.LinkedList

/**
 * Kotlin contents presenter.
 */
class ContentsPresenter(
        private val contentService: ContentService,
        private val contentsView: ContentsFragment,
        private val contentType: ContentType,
        private val tags: List<String>?,
    var contentId: String?,
        private val contentApi: ContentApi,
        private val eventCollector: GSEventCollector?,
    private val domainService: GSDomainService,
    private val dispatcherProvider: DispatcherProvider
) : ContentsContract.Presenter {

    /**
     * Each drill-down pushes the id being left here; the top-level list pushes null.
     */
    var history = LinkedList<String?>()
    /**
     * Loads run on the IO dispatcher, and every view update inside them switches to the main
     * dispatcher with withContext.
     */
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher)

    init {
        // The view gets its presenter at construction, before any load starts.
        contentsView.presenter = this
    }

    /**
     * Without a contentId, the top-level entries for contentType are fetched; with one, its detail
     * and child entries are fetched. Every outcome ends on the main dispatcher, either in
     * showContents or in opening the detail screen.
     */
    override fun loadContent() {
        scope.launch {
            // The mutable contentId is read once, so the null check and the service calls use the
            // same id even if selectContent changes the property during the load.
            val localContentId = contentId
            if (localContentId == null) {
                // Only FAQ lists are narrowed to a section, and other types pass null. A null tags
                // list is sent as empty.
                val section = if (ContentType.FAQ == contentType) "SECTION_1" else null
                val contents = contentService.getContentsByType(contentType, section, tags.orEmpty())
                if (contents != null) {
                    withContext(dispatcherProvider.mainDispatcher) {
                        showContents(null, contents)
                    }
                } else {
                    Timber.i("ContentsPresenter # No contents for type $contentType, show nothing")
                    withContext(dispatcherProvider.mainDispatcher) {
                        // Passing null makes showContents hide the list and show the failure view.
                        showContents(null, null)
                    }
                }

            } else {
                val detail = contentService.getContentDetail(localContentId)
                if (detail != null) {
                    val contents = contentService.getContents(localContentId, tags.orEmpty())
                    withContext(dispatcherProvider.mainDispatcher) {
                        // A detail whose children are null or empty is treated as a leaf and opens
                        // as a detail screen instead of a list.
                        if (contents != null && !contents.isEmpty()) {
                            showContents(detail, contents)
                        } else {
                            Timber.i("ContentsPresenter # No son contents, show detail")
                            // Navigation needs the fragment to still be attached, because it uses
                            // the fragment's activity.
                            if (contentsView.isAdded) {
                                contentApi.contentNavigator.openContentDetail(contentsView.activity,
                                    contentsView.contentType, detail.id, detail.title)
                            }
                        }
                    }
                } else {
                    Timber.i("ContentsPresenter # No content detail for id $contentId, show nothing")
                    withContext(dispatcherProvider.mainDispatcher) {
                        showContents(null, null)
                    }
                }
            }
        }
    }

    /**
     * The type resolved from the entry's raw type string decides whether to close the screen,
     * drill down, or open the detail. A null entry does nothing.
     */
    override fun selectContent(contentObject: ContentObject?) {
        if (contentObject != null) {
            val type = contentObject.type ?: ""
            // A missing raw type is looked up as an empty string.
            val contentType = ContentType.findByAvailableType(type)

            when (contentType) {
                // Unresolved types and step-by-step alerts close the screen instead of navigating.
                null // fall-through
                , ContentType.ALERT_STEP_BY_STEP -> {
                    contentsView.closeScreen()
                    return
                }
                ContentType.FAQ -> {
                    when {
                        // A FAQ entry whose raw type is DOCUMENT opens as a detail, and any other
                        // FAQ entry drills down into its children.
                        contentObject.type == "DOCUMENT" -> {
                            // fall-through --> simply display document
                        }
                        else -> {
                            // To drill down, the current id is remembered, the entry becomes the
                            // new parent, and the list reloads. The return skips the detail
                            // navigation below.
                            history.push(contentId)
                            contentId = contentObject.id
                            loadContent()
                            return
                        }
                    }
                }
                // These document types leave the when and reach the detail navigation below.
                ContentType.MANUAL,
                ContentType.TOU,
                ContentType.LEGAL_NOTICES,
                ContentType.PERSONAL_DATA,
                ContentType.WEBVIEW_FAQ -> {
                    // fall-through --> simply display document
                }
                // These types drill down in the same way as a FAQ entry that is not a document.
                ContentType.APPLIANCESHOP,
                ContentType.EXPLANATION,
                ContentType.EXTERNAL_URL,
                ContentType.RECIPE_REPORT_EMAIL,
                ContentType.MODERATION_POLICY,
                ContentType.RECIPE_CREATION_URL,
                ContentType.REPAIR_SERVICE,
                ContentType.NUTRITIONAL_INDICATOR,
                ContentType.TROUBLESHOOTING,
                ContentType.PNNS_DETAILS -> {
                    history.push(contentId)
                    contentId = contentObject.id
                    loadContent()
                    return
                }
            }

            // Only document-style entries get here. The detail screen is opened with the view's
            // content type, not the entry's resolved type.
            if (contentsView.isAdded) {
                contentApi.contentNavigator.openContentDetail(contentsView.activity,
                    contentsView.contentType, contentObject.id, contentObject.title)
            }
        }
    }

    /**
     * This touches views, so it is called on the main dispatcher, and it returns early once the
     * fragment is detached. contentObject is the parent whose title heads the list, or null for
     * the top level.
     */
    private fun showContents(contentObject: ContentObject?, contents: List<ContentObject>?) {
        if (!contentsView.isAdded) {
            return
        }
        contentsView.progressBar.visibility = View.GONE
        if (contents == null || contents.isEmpty()) {
            contentsView.recyclerView.visibility = View.GONE
            contentsView.failedView.visibility = View.VISIBLE
        } else {
            // Sections are needed only when the list spans domains; every entry is compared with
            // the first, so entries that all have no domain count as the same domain.
            val sameDomain = contents.first().domain.let { first ->
                contents.all { it.domain == first }
            }

            when {
                // Two or more entries build a list, while a single entry is acted on directly.
                contents.size > 1 -> {
                    // Sections are keyed by the domain label, or by the brand when there is no domain
                    val groupedContents = contents.groupBy { content ->
                        content.domain?.let { TextResource.fromResourceId(domainService.getDomain(it).nameRes, null) }
                            ?: TextResource.fromString(content.brand ?: "")
                    }

                    contentsView.failedView.visibility = View.GONE
                    contentsView.recyclerView.visibility = View.VISIBLE

                    // A parent's title is used first. Otherwise only FAQ and manual lists get a
                    // fixed title, chosen by the view's content type.
                    if (contentObject != null) {
                        contentsView.setToolbarTitle(contentObject.title)
                    } else {
                        when (contentsView.contentType) {
                            ContentType.FAQ -> contentsView.setToolbarTitle(contentsView.getString(R.string.contents_faqslist_title))
                            ContentType.MANUAL -> contentsView.setToolbarTitle(contentsView.getString(R.string.contents_manualslist_title))
                            else -> {}
                        }
                    }

                    // Old items are cleared first, so the reload after a drill-down replaces the
                    // list instead of appending to it.
                    contentsView.adapter.items.clear()
                    val menuItemListener = contentsView.menuItemListener
                    // Mixed domains give one section per group, in the order groupBy first meets
                    // each key. For example, entries with domains A, B, A give section A with two
                    // entries, then section B.
                    if (!sameDomain) {
                        for ((sectionTitle, entries) in groupedContents) {
                            contentsView.adapter.addItem(SectionedMenuItem(contentsView.context,
                                sectionTitle.resolve(contentsView.resources), entries, menuItemListener))
                        }
                    } else {
                        // Every entry shares the first entry's domain here, and only the first
                        // group is added.
                        groupedContents.entries.firstOrNull()?.also {
                            contentsView.adapter.addItem(MenuItem(contentsView.context, it.value, menuItemListener))
                        }
                    }

                    contentsView.adapter.refresh()

                    // Page-load tracking uses the presenter's contentType, not the view's. Other
                    // types send no event, and a null collector drops the event.
                    val logicalName =
                        when (contentType) {
                            ContentType.FAQ, ContentType.WEBVIEW_FAQ -> "Help_Faq_List"
                            ContentType.MANUAL -> "Help_Manual_List"
                            else -> null
                        }

                    if (logicalName != null) {
                        val pageLoadEvent = GSPageLoadEvent("HELP", logicalName)
                        eventCollector?.trackPageLoad(pageLoadEvent)
                    }
                }
                else -> {
                    // A single entry is handled as if it were tapped, and closeScreen then runs
                    // whatever selectContent chose, including after a drill-down reload has
                    // started.
                    selectContent(contents[0])
                    contentsView.closeScreen()
                }
            }
        }
    }

    override fun stop() {
        // Cancelling the scope's children drops pending loads; the scope stays usable, so a click or
        // a back press after the screen comes back loads again.
        scope.coroutineContext.cancelChildren()
    }
}
