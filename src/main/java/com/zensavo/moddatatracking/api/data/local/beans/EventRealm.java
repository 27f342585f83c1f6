/*
 * Persists one tracked analytics event keyed by a string id, linking a context object, a flags
 * object, a user object and a list of per-sender records, plus date, type, ssid, library version
 * and the event parameters kept as a JSON string. Three booleans record whether the event has
 * already gone out to each of three destinations. Constructors fix the id and clear those
 * booleans; callers then fill the rest through setters, which like the getters route through
 * realmGet$ and realmSet$ so a managed proxy reads and writes the stored row. getEventSender turns
 * the stored sender records into EventSender values.
 */
package com.zensavo.moddatatracking.api.data.local.beans;

import androidx.annotation.NonNull;

import com.zensavo.moddatatracking.api.data.beans.EventSender;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class EventRealm extends RealmObject implements com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface {
    /**
     * Field-name strings for building queries or sorts by date and id; they must match the field
     * names below, or queries using them no longer find the fields.
     */
    public static final String DATE = "mEventDate";
    public static final String ID = "mEventId";
    private EventContextRealm mEventContext;
    private String mEventDate;
    private EventFlagRealm mEventFlags;
    /**
     * Primary key: two events with the same id cannot coexist as separate rows, so ids must be
     * unique.
     */
    @PrimaryKey
    private String mEventId;
    private String mEventLibVersion;
    /**
     * Raw JSON text of the event parameters; toString embeds it unparsed between square brackets.
     */
    private String mEventParamsJsonFormat;
    private RealmList<EventSenderRealm> mEventSender;
    private String mEventSsid;
    private String mEventType;
    private EventUserRealm mEventUser;
    /**
     * One flag per destination; both constructors reset all three to false, so a freshly built
     * event counts as unsent everywhere.
     */
    private boolean mIsAlreadySentOnGoogleAna;
    private boolean mIsAlreadySentOnKibana;
    private boolean mIsAlreadySentOnSebAnalytics;

    /**
     * Assigns a random UUID string as the id, 36 characters in the standard 8-4-4-4-12 hex
     * grouping, so each event built this way gets its own key without the caller choosing one.
     */
    public EventRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mIsAlreadySentOnSebAnalytics(false);
        realmSet$mIsAlreadySentOnKibana(false);
        realmSet$mIsAlreadySentOnGoogleAna(false);
        realmSet$mEventId(UUID.randomUUID().toString());
    }

    /**
     * Uses the caller's string as the primary key as given; no null or duplicate check happens
     * here, so uniqueness is the caller's duty.
     */
    public EventRealm(String str) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mIsAlreadySentOnSebAnalytics(false);
        realmSet$mIsAlreadySentOnKibana(false);
        realmSet$mIsAlreadySentOnGoogleAna(false);
        realmSet$mEventId(str);
    }

    public EventContextRealm getEventContext() {
        return realmGet$mEventContext();
    }

    public String getEventDate() {
        return realmGet$mEventDate();
    }

    public EventFlagRealm getEventFlags() {
        return realmGet$mEventFlags();
    }

    public String getEventId() {
        return realmGet$mEventId();
    }

    public String getEventLibVersion() {
        return realmGet$mEventLibVersion();
    }

    public String getEventParamsJsonFormat() {
        return realmGet$mEventParamsJsonFormat();
    }

    /**
     * Builds a new ArrayList of EventSender values, one per stored sender record in list order:
     * each gets the record's Sender.Type and its flag copied into sent. For example, two records
     * with flags true and false yield two EventSender objects with sent true and false. Editing
     * the returned objects does not change the stored records; an empty sender list gives an empty
     * result, and the list must have been set, since iteration starts on it directly.
     */
    public List<EventSender> getEventSender() {
        ArrayList arrayList = new ArrayList();
        Iterator it = realmGet$mEventSender().iterator();
        while (it.hasNext()) {
            EventSenderRealm eventSenderRealm = (EventSenderRealm) it.next();
            EventSender eventSender = new EventSender(eventSenderRealm.getSenderType());
            eventSender.sent = eventSenderRealm.isFlag();
            arrayList.add(eventSender);
        }
        return arrayList;
    }

    /**
     * Returns the live sender list itself, unlike getEventSender; changes made to it act on this
     * event's stored records, inside a write transaction when the event is managed.
     */
    public RealmList<EventSenderRealm> getEventSenderRealm() {
        return realmGet$mEventSender();
    }

    public String getEventSsid() {
        return realmGet$mEventSsid();
    }

    public String getEventType() {
        return realmGet$mEventType();
    }

    public EventUserRealm getEventUser() {
        return realmGet$mEventUser();
    }

    public boolean isAlreadySentOnGoogleAna() {
        return realmGet$mIsAlreadySentOnGoogleAna();
    }

    public boolean isAlreadySentOnKibana() {
        return realmGet$mIsAlreadySentOnKibana();
    }

    public boolean isAlreadySentOnSebAnalytics() {
        return realmGet$mIsAlreadySentOnSebAnalytics();
    }

    @Override
    public EventContextRealm realmGet$mEventContext() {
        return this.mEventContext;
    }

    @Override
    public String realmGet$mEventDate() {
        return this.mEventDate;
    }

    @Override
    public EventFlagRealm realmGet$mEventFlags() {
        return this.mEventFlags;
    }

    @Override
    public String realmGet$mEventId() {
        return this.mEventId;
    }

    @Override
    public String realmGet$mEventLibVersion() {
        return this.mEventLibVersion;
    }

    @Override
    public String realmGet$mEventParamsJsonFormat() {
        return this.mEventParamsJsonFormat;
    }

    @Override
    public RealmList realmGet$mEventSender() {
        return this.mEventSender;
    }

    @Override
    public String realmGet$mEventSsid() {
        return this.mEventSsid;
    }

    @Override
    public String realmGet$mEventType() {
        return this.mEventType;
    }

    @Override
    public EventUserRealm realmGet$mEventUser() {
        return this.mEventUser;
    }

    @Override
    public boolean realmGet$mIsAlreadySentOnGoogleAna() {
        return this.mIsAlreadySentOnGoogleAna;
    }

    @Override
    public boolean realmGet$mIsAlreadySentOnKibana() {
        return this.mIsAlreadySentOnKibana;
    }

    @Override
    public boolean realmGet$mIsAlreadySentOnSebAnalytics() {
        return this.mIsAlreadySentOnSebAnalytics;
    }

    @Override
    public void realmSet$mEventContext(EventContextRealm eventContextRealm) {
        this.mEventContext = eventContextRealm;
    }

    @Override
    public void realmSet$mEventDate(String str) {
        this.mEventDate = str;
    }

    @Override
    public void realmSet$mEventFlags(EventFlagRealm eventFlagRealm) {
        this.mEventFlags = eventFlagRealm;
    }

    @Override
    public void realmSet$mEventId(String str) {
        this.mEventId = str;
    }

    @Override
    public void realmSet$mEventLibVersion(String str) {
        this.mEventLibVersion = str;
    }

    @Override
    public void realmSet$mEventParamsJsonFormat(String str) {
        this.mEventParamsJsonFormat = str;
    }

    @Override
    public void realmSet$mEventSender(RealmList<EventSenderRealm> realmList) {
        this.mEventSender = realmList;
    }

    @Override
    public void realmSet$mEventSsid(String str) {
        this.mEventSsid = str;
    }

    @Override
    public void realmSet$mEventType(String str) {
        this.mEventType = str;
    }

    @Override
    public void realmSet$mEventUser(EventUserRealm eventUserRealm) {
        this.mEventUser = eventUserRealm;
    }

    @Override
    public void realmSet$mIsAlreadySentOnGoogleAna(boolean alreadySent) {
        this.mIsAlreadySentOnGoogleAna = alreadySent;
    }

    @Override
    public void realmSet$mIsAlreadySentOnKibana(boolean alreadySent) {
        this.mIsAlreadySentOnKibana = alreadySent;
    }

    @Override
    public void realmSet$mIsAlreadySentOnSebAnalytics(boolean alreadySent) {
        this.mIsAlreadySentOnSebAnalytics = alreadySent;
    }

    /**
     * On a managed event this and every other setter here must run inside a Realm write
     * transaction.
     */
    public void setAlreadySentOnGoogleAna(boolean alreadySent) {
        realmSet$mIsAlreadySentOnGoogleAna(alreadySent);
    }

    public void setAlreadySentOnKibana(boolean alreadySent) {
        realmSet$mIsAlreadySentOnKibana(alreadySent);
    }

    public void setAlreadySentOnSebAnalytics(boolean alreadySent) {
        realmSet$mIsAlreadySentOnSebAnalytics(alreadySent);
    }

    public void setEventContext(EventContextRealm eventContextRealm) {
        realmSet$mEventContext(eventContextRealm);
    }

    public void setEventDate(String str) {
        realmSet$mEventDate(str);
    }

    public void setEventFlags(EventFlagRealm eventFlagRealm) {
        realmSet$mEventFlags(eventFlagRealm);
    }

    public void setEventLibVersion(String str) {
        realmSet$mEventLibVersion(str);
    }

    public void setEventParamsJsonFormat(String str) {
        realmSet$mEventParamsJsonFormat(str);
    }

    public void setEventSender(RealmList<EventSenderRealm> realmList) {
        realmSet$mEventSender(realmList);
    }

    public void setEventSsid(String str) {
        realmSet$mEventSsid(str);
    }

    public void setEventType(String str) {
        realmSet$mEventType(str);
    }

    public void setEventUser(EventUserRealm eventUserRealm) {
        realmSet$mEventUser(eventUserRealm);
    }

    @Override
    @NonNull
    public String toString() {
        // Summarises id, type, context, user and raw params; context and user appear through their
        // own toString, or as null when unset, while flags, senders, date and the sent booleans
        // are left out.
        return "EventRealm{eventId='" + realmGet$mEventId() + "', eventType='" + realmGet$mEventType() + "', eventContext='" + realmGet$mEventContext() + "', eventUser='" + realmGet$mEventUser() + "', eventParams=[" + realmGet$mEventParamsJsonFormat() + "]}";
    }
}
