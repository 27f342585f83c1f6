/*
 * Loads one content item on a background dispatcher and renders it into the fragment's web view on
 * the main dispatcher. start() does nothing unless the fragment is added and an id is set. It
 * fetches the content through the content API and shows either the external link, sending PDF
 * files through an online viewer, or the HTML body, wrapped in a minimal document when its body
 * tags are missing. It then reports a page-load event chosen by content type, or shows the empty
 * view when nothing is found. stop() cancels any request in flight without cancelling the scope,
 * so start() can run again.
 */
package com.zensavo.mod.content.ui.contentdetail

import android.view.View
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.util.FileType
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ContentDetailPresenter(
    private val contentApi: ContentApi,
    private val view: ContentDetailFragment,
    var contentId: String?,
    private val contentType: ContentType,
    private val dispatcherProvider: DispatcherProvider,
    private val eventCollector: GSEventCollector?
) : ContentDetailContract.Presenter {

    /**
     * One scope for the presenter's whole life, running on the IO dispatcher; stop() cancels only
     * its children, and the scope itself is not cancelled anywhere here.
     */
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher)

    override fun start() {
        // With a null or empty id nothing is requested, and the views keep whatever state they
        // already had.
        if (view.isAdded && !contentId.isNullOrEmpty()) {
            scope.launch {
                // The request runs on the IO dispatcher; a null result goes to the empty-view
                // branch at the bottom.
                val contentObject = contentApi.executeRequest(contentId!!)
                if (contentObject != null) {
                    // Views may only be touched on the main dispatcher, and the fragment may have
                    // been detached while the request ran, hence the second isAdded check.
                    withContext(dispatcherProvider.mainDispatcher) {
                        // verify that the data has been loaded and view is added
                        if (!view.isAdded) {
                            return@withContext
                        }

                        val externalLink = contentObject.externalLink
                        if (!externalLink.isNullOrBlank()) {
                            // PDF files are shown through an online viewer
                            val contentToDisplay: String = if (FileType.findByFileName(externalLink) == FileType.PDF) {
                                "https://drive.google.com/viewerng/viewer?embedded=true&url=$externalLink"
                            } else {
                                externalLink
                            }

                            view.noContentView.visibility = View.GONE
                            view.webView.visibility = View.VISIBLE
                            view.webView.settings.javaScriptEnabled = true
                            view.webView.loadUrl(contentToDisplay)
                        } else {
                            // content loaded, hide the empty view and set webview data
                            view.noContentView.visibility = View.GONE
                            view.webView.visibility = View.VISIBLE

                            // Stays null when the content has no body, and is then passed to the
                            // web view as null.
                            var body: String? = null
                            if (contentObject.body != null) {
                                body = contentObject.body!!
                                // wrap partial HTML in a full document with responsive images
                                if (!body.matches("(?s).*<body[\\s>].*".toRegex()) || !body.matches("(?s).*</body>.*".toRegex())) {
                                    // Wrapping happens when either the opening body tag or the
                                    // closing one is missing. For example, a bare "<p>Hi</p>"
                                    // becomes the styling header, that paragraph and the closing
                                    // tags, while a page that has both tags is loaded unchanged.
                                    // The (?s) flag lets the dot match newlines, so tags on any
                                    // line are found.
                                    body = CONTENT_STYLING_START + body + CONTENT_STYLING_END
                                }
                            }
                            // With a null base URL, relative links in the HTML have no base to
                            // resolve against.
                            view.webView.loadDataWithBaseURL(null, body, "text/html; charset=UTF-8", "UTF-8", null)
                        }

                        // An event is sent only when both id and title are present and the type is
                        // one of those listed; other types send nothing, and a null event
                        // collector skips tracking altogether.
                        if (contentObject.id != null && contentObject.title != null) {
                            if (contentType == ContentType.FAQ || contentType == ContentType.WEBVIEW_FAQ) {
                                eventCollector?.trackPageLoad(
                                        GSPageLoadEvent(
                                                "HELP",
                                                "Help_Faq_Page",
                                                contentObject.id!!,
                                                contentObject.title!!
                                        )
                                )
                            } else if (contentType == ContentType.MANUAL) {
                                eventCollector?.trackPageLoad(
                                        GSPageLoadEvent(
                                                "HELP",
                                                "Help_Manual_Detail",
                                                contentObject.id!!,
                                                contentObject.title!!
                                        )
                                )
                            } else if (contentType == ContentType.PERSONAL_DATA || contentType == ContentType.LEGAL_NOTICES || contentType == ContentType.TOU) {
                                eventCollector?.trackPageLoad(
                                        GSPageLoadEvent(
                                                "HELP",
                                                "Account_Legal_Content",
                                                contentObject.id!!,
                                                contentObject.title!!
                                        )
                                )

                            }
                        }

                    }

                } else {
                    // Logged while still on the IO dispatcher, before switching to the main
                    // dispatcher to show the empty view.
                    Timber.w("ContentDetailPresenter # No content found for id: $contentId")
                    withContext(dispatcherProvider.mainDispatcher) {
                        // verify that the data has been loaded and view is added
                        if (!view.isAdded) {
                            return@withContext
                        }
                        // Guarded by the same isAdded check as the success path.
                        view.webView.visibility = (View.GONE)
                        view.noContentView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun stop() {
        // Cancelling the scope's children stops any pending request; the scope stays usable, so the
        // next start() on resume loads the content again.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        /**
         * A header that sets a device-width viewport and caps images at the view's width while
         * keeping their aspect ratio; it is paired with CONTENT_STYLING_END around bodies that
         * lack their own body tags.
         */
        private const val CONTENT_STYLING_START =
            "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
        private const val CONTENT_STYLING_END = "</body></html>"
    }
}
