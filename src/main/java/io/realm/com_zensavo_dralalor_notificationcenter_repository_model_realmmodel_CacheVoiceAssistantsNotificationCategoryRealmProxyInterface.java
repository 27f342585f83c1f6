/*
 * Declares the getter and setter that read and replace the integer voiceAssistantProductTypes
 * list.
 */
package io.realm;

public interface com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface {

    RealmList realmGet$voiceAssistantProductTypes();

    void realmSet$voiceAssistantProductTypes(RealmList<java.lang.Integer> value);
}
