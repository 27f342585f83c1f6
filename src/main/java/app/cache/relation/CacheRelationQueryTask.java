/*
 * Packs a SmartCacheRelationManager and one relation query, given as source type, source id and
 * target type, into a task. Its run method hands them to one of the manager's static methods and
 * returns that method's result as is.
 */
package app.cache.relation;

import com.calverex.sdk.device.cache.SmartCacheRelationManager;

public final class CacheRelationQueryTask implements SmartCacheRelationManager.bdpdqbp {
    public final /* synthetic */ int $id;
    public final /* synthetic */ SmartCacheRelationManager $this_asCoroutine;
    public final /* synthetic */ int sourceType;
    public final /* synthetic */ int targetType;
    public final /* synthetic */ String sourceId;

    /**
     * The id comes last here but is stored first, and it alone decides which static method run
     * calls.
     */
    public CacheRelationQueryTask(SmartCacheRelationManager smartCacheRelationManager, int sourceType, String sourceId, int targetType, int id) {
        this.$id = id;
        this.$this_asCoroutine = smartCacheRelationManager;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.targetType = targetType;
    }

    @Override
    public final Object run() {
        // An id of 0 calls SmartCacheRelationManager.g and any other id calls
        // SmartCacheRelationManager.e, each with the manager first and then sourceType, sourceId
        // and targetType in that order.
        switch ($id) {
            case 0: {
                SmartCacheRelationManager smartCacheRelationManager = this.$this_asCoroutine;
                int sourceType = this.sourceType;
                String sourceId = this.sourceId;
                int targetType = this.targetType;
                return SmartCacheRelationManager.g(smartCacheRelationManager, sourceType, sourceId, targetType);
            }
            default: {
                SmartCacheRelationManager smartCacheRelationManager = this.$this_asCoroutine;
                int sourceType = this.sourceType;
                String sourceId = this.sourceId;
                int targetType = this.targetType;
                return SmartCacheRelationManager.e(smartCacheRelationManager, sourceType, sourceId, targetType);
            }
        }
    }
}
