/*
 * Declares the getter and setter pairs that a proxy for an event record must implement. These
 * cover six string fields, a linked EventUserRealm, a linked EventContextRealm, a list of
 * EventSenderRealm entries, three boolean sent markers and a linked EventFlagRealm. Each field has
 * exactly one get and one set method.
 */
package io.realm;

import com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm;

public interface com_zensavo_moddatatracking_api_data_local_beans_EventRealmRealmProxyInterface {

  String realmGet$mEventId();
  void realmSet$mEventId(String mEventId);
  String realmGet$mEventDate();
  void realmSet$mEventDate(String mEventDate);
  String realmGet$mEventType();
  void realmSet$mEventType(String mEventType);
  String realmGet$mEventLibVersion();
  void realmSet$mEventLibVersion(String mEventLibVersion);
  String realmGet$mEventSsid();
  void realmSet$mEventSsid(String mEventSsid);
  String realmGet$mEventParamsJsonFormat();
  void realmSet$mEventParamsJsonFormat(String mEventParamsJsonFormat);
  EventUserRealm realmGet$mEventUser();
  void realmSet$mEventUser(EventUserRealm mEventUser);
  EventContextRealm realmGet$mEventContext();
  void realmSet$mEventContext(EventContextRealm mEventContext);
  /**
   * The getter returns a raw RealmList, while the setter takes a RealmList typed to
   * EventSenderRealm elements.
   */
  RealmList realmGet$mEventSender();
  void realmSet$mEventSender(RealmList<com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm> mEventSender);
  boolean realmGet$mIsAlreadySentOnKibana();
  void realmSet$mIsAlreadySentOnKibana(boolean mIsAlreadySentOnKibana);
  boolean realmGet$mIsAlreadySentOnSebAnalytics();
  void realmSet$mIsAlreadySentOnSebAnalytics(boolean mIsAlreadySentOnSebAnalytics);
  boolean realmGet$mIsAlreadySentOnGoogleAna();
  void realmSet$mIsAlreadySentOnGoogleAna(boolean mIsAlreadySentOnGoogleAna);
  /**
   * The link to an EventFlagRealm object, whose proxy stores the three flag booleans.
   */
  EventFlagRealm realmGet$mEventFlags();
  void realmSet$mEventFlags(EventFlagRealm mEventFlags);
}
