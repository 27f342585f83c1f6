package com.zensavo.moddatatracking.api.events

/**
 * Holds the wire strings for page load events; renaming a value changes what is sent.
 */
class EventConstant {

    /**
     * List of type event.
     */
    enum class EventType(val value: String) {

        /**
         * Event page load.
         */
        EVENT_MOBILE_PAGE_LOAD("MOBILEPAGELOAD")
    }

    /**
     * List of param into page load event.
     */
    enum class PageLoadParam(val value: String) {

        /**
         * Element type.
         */
        ELEMENT_TYPE("element_type"),

        /**
         * Technical id.
         */
        ELEMENT_ID("element_id"),

        /**
         * Section where it happen.
         */
        SECTION_LABEL("section_label"),

        /**
         * Mnemonique of the page.
         */
        ELEMENT_LABEL("element_label")
    }
}
