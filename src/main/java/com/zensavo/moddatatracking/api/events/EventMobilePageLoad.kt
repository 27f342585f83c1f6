package com.zensavo.moddatatracking.api.events

/**
 * Page load event.
 *
 * @param elementType The type of page load event
 * @param sectionLabel The section label of the page load event
 * @param elementLabel The element label of the page load event
 * @param elementId The element id of the page load event
 *
 * @throws IllegalArgumentException if the section label or the element type is null
 */
class EventMobilePageLoad(
    elementType: String,
    sectionLabel: String,
    elementLabel: String?,
    elementId: String?
) : ClientEvent {

    override fun getType(): String {
        return type
    }

    private val type: String =
        EventConstant.EventType.EVENT_MOBILE_PAGE_LOAD.value

    override fun getParameters(): Map<String, String> {
        return parameters
    }

    /**
     * Keys come from PageLoadParam, so at most four entries, in insertion order.
     */
    private val parameters: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Construct the page load event object from the required field (sectionLabel and elementType).
     */
    init {
        // Both parameters are non-null Kotlin types, so these checks matter only for Java callers
        // passing null; section label is checked first, so it reports first when both are missing.
        if (sectionLabel == null) throw IllegalArgumentException("The section label can not be null")
        parameters[EventConstant.PageLoadParam.SECTION_LABEL.value] = sectionLabel
        if (elementType == null) throw IllegalArgumentException("The element type can not be null")
        parameters[EventConstant.PageLoadParam.ELEMENT_TYPE.value] = elementType
        // Optional fields are left out entirely rather than stored as empty strings, so an event
        // built with two nulls carries only two parameters.
        if (elementLabel != null) parameters[EventConstant.PageLoadParam.ELEMENT_LABEL.value] =
            elementLabel
        if (elementId != null) parameters[EventConstant.PageLoadParam.ELEMENT_ID.value] = elementId
    }
}
