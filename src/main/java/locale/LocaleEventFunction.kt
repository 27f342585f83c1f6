package locale

import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent

/**
 * Step of the language selection's locale change (written from its caller,
 * `LanguageChangeResultHandler` 0): whatever the refreshed configuration is, the locale event is
 * handed on.
 */
class LocaleEventFunction(val event: LocaleChangedEvent, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = event
}
