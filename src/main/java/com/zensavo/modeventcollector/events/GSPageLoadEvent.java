package com.zensavo.modeventcollector.events;

/**
 * Object that stocks every necessary attributes to
 * track a page load event within the {@link com.zensavo.modeventcollector.GSEventCollector} system.
 * <p/>
 * NOTE: concerning page loading tracking, one of the
 * {@link com.zensavo.modeventcollector.GSTrackablePageLoad} base classes
 * tracks a page load event automatically when a page is resumed.
 */
public class GSPageLoadEvent {

    /**
     * the section label.
     */
    public final String sectionLabel;

    /**
     * the event type.
     */
    public final String elementType;

    /**
     * the event id.
     */
    public final String elementId;

    /**
     * the event label.
     */
    public final String elementLabel;

    /**
     * Simplified constructor used to create
     * a basic {@link GSPageLoadEvent} object, with an empty id and label.
     *
     * @param sectionLabel the view label.
     * @param elementType  the event type.
     */
    public GSPageLoadEvent(String sectionLabel, String elementType) {
        // Id and label default to empty strings, not null, so toString prints '' for them and
        // collectors get non-null values.
        this(sectionLabel, elementType, "", "");
    }

    /**
     * constructor.
     *
     * @param sectionLabel the page label.
     * @param elementType  the event type.
     * @param elementId    the event id.
     * @param elementLabel the event label.
     */
    public GSPageLoadEvent(String sectionLabel, String elementType, String elementId, String elementLabel) {
        // Every field is final and public, so an event cannot change after it is built and may be
        // shared or logged freely.
        this.sectionLabel = sectionLabel;
        this.elementType = elementType;
        this.elementId = elementId;
        this.elementLabel = elementLabel;
    }

    /**
     * toString is final so subclasses keep this format wherever events are logged.
     */
    @Override
    public final String toString() {
        // A null field is printed as the word null inside the quotes, because StringBuilder.append
        // turns a null String into "null".
        StringBuilder out = new StringBuilder("GSPageLoadEvent{");
        out.append("sectionLabel='").append(sectionLabel).append('\'').append(", elementType='").append(elementType).append('\'').append(", elementId='").append(elementId).append('\'').append(", elementLabel='").append(elementLabel).append('\'')
                .append('}');
        return out.toString();
    }
}
