package io.realm;

/**
 * Accessors of com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$dateInMillis();
    public void realmSet$dateInMillis(long value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public boolean realmGet$isNew();
    public void realmSet$isNew(boolean value);
    public boolean realmGet$hasBeenProcessed();
    public void realmSet$hasBeenProcessed(boolean value);
    public int realmGet$category();
    public void realmSet$category(int value);
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory realmGet$smartNotificationCategory();
    public void realmSet$smartNotificationCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory value);
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory realmGet$smartSuggestedNoGoZonesCategory();
    public void realmSet$smartSuggestedNoGoZonesCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory value);
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory realmGet$voiceAssistantsCategory();
    public void realmSet$voiceAssistantsCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory value);
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory realmGet$accessoryReplacementCategory();
    public void realmSet$accessoryReplacementCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory value);
}
