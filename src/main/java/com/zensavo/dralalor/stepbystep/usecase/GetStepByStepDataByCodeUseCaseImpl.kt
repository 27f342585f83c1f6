/*
 * Builds a content id from the domain, alert type and cause, reads the matching content from the
 * content API's flow, and maps it into AlertStepByStepData. A flow timeout is swallowed so the
 * flow ends empty and the call returns null; any other flow error is rethrown to the caller.
 */
package com.zensavo.dralalor.stepbystep.usecase

import androidx.core.net.toUri

import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData

import java.util.Locale

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.timeout

import kotlin.time.Duration.Companion.milliseconds

class GetStepByStepDataByCodeUseCaseImpl(
    private val contentApi: ContentApi,
    private val domain: String,
) : GetStepByStepDataByCodeUseCase {

    override suspend fun invoke(
        alertType: String,
        cause: String,
        language: String
    ): AlertStepByStepData? {
        // Only the domain is lowercased, so domain "Tefal", alertType "BAG" and cause "full" give
        // "tefal_BAG_full".
        val configurationId = "${domain.lowercase(Locale.ROOT)}_${alertType}_${cause}"
        // Only the first value that stays unchanged for 300 ms counts; if 500 ms pass without one,
        // no content is found.
        val configuration = contentApi.findContent(configurationId, language)
            .debounce(300.milliseconds)
            .timeout(500.milliseconds)
            .catch { if (it !is TimeoutCancellationException) throw it }
            .firstOrNull() ?: return null

        // A null step list gives an alert with no steps; steps keep their order, and a missing
        // description becomes an empty string.
        val steps = configuration.steps
            .orEmpty()
            .map { step ->
                val description = step.getDescription().orEmpty()
                // Only the first media's original URL is used; a null or empty media list or a
                // null URL leaves the image null.
                val screenshot = step.getResourceMedias()
                    ?.firstOrNull()
                    ?.getMedia()
                    ?.getOriginal()
                    ?.let { url ->
                        url.toUri()
                    }
                val videoScreenshot = step.getVideoUrl()
                    ?.toUri()
                val redirectUrl = step.getRedirectUrl()
                    ?.toUri()
                // A link is built only when both the redirect URL and its label exist; if either
                // is missing, the step has no link.
                val redirectLink = redirectUrl?.let { url ->
                    step.getRedirectUrlLabel()?.let { label ->
                        AlertStepByStepData.Step.Link(
                            uri = url,
                            title = label
                        )
                    }
                }
                AlertStepByStepData.Step(
                    description = description,
                    link = redirectLink,
                    imageUri = screenshot,
                    videoUri = videoScreenshot
                )
            }

        // A missing title or description becomes an empty string.
        return AlertStepByStepData(
            title = configuration.title.orEmpty(),
            description = configuration.description.orEmpty(),
            steps = steps
        )
    }
}
