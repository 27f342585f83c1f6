/*
 * Bundles a SmartCacheRelationManager, a source type, source id, target type and an untyped
 * parameter into a task. Its run passes them to one of the manager's static methods chosen by $id
 * and returns that method's result. The type $params must have depends on $id, so the caller must
 * pair them correctly.
 */
package app.cache.relation;

import com.calverex.sdk.device.cache.SmartCacheRelationManager;

import java.util.LinkedHashSet;

public final class CacheRelationTask implements SmartCacheRelationManager.bdpdqbp {
    public final /* synthetic */ int $id;
    /**
     * Holds a String[] when $id is 0 or 1 and a LinkedHashSet otherwise. A mismatch is only
     * detected by the ClassCastException thrown when run casts it, and a null passes either cast.
     */
    public final /* synthetic */ Object $params;
    public final /* synthetic */ SmartCacheRelationManager $this_asCoroutine;
    public final /* synthetic */ int sourceType;
    public final /* synthetic */ int targetType;
    public final /* synthetic */ String sourceId;


    public CacheRelationTask(SmartCacheRelationManager smartCacheRelationManager, int sourceType, String sourceId, int targetType, Object params, int id) {
        this.$id = id;
        this.$this_asCoroutine = smartCacheRelationManager;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.targetType = targetType;
        this.$params = params;
    }

    @Override
    public final Object run() {
        // Id 0 calls d, id 1 calls a, and any other id calls f, each with the manager, sourceType,
        // sourceId, targetType and the cast parameter.
        switch (this.$id) {
            case 0: {
                SmartCacheRelationManager smartCacheRelationManager = this.$this_asCoroutine;
                int sourceType = this.sourceType;
                String sourceId = this.sourceId;
                int targetType = this.targetType;
                String[] stringArray = (String[])this.$params;
                return SmartCacheRelationManager.d(smartCacheRelationManager, sourceType, sourceId, targetType, stringArray);
            }
            case 1: {
                SmartCacheRelationManager smartCacheRelationManager = this.$this_asCoroutine;
                int sourceType = this.sourceType;
                String sourceId = this.sourceId;
                int targetType = this.targetType;
                String[] stringArray = (String[])this.$params;
                return SmartCacheRelationManager.a(smartCacheRelationManager, sourceType, sourceId, targetType, stringArray);
            }
            default: {
                SmartCacheRelationManager smartCacheRelationManager = this.$this_asCoroutine;
                int sourceType = this.sourceType;
                String sourceId = this.sourceId;
                int targetType = this.targetType;
                LinkedHashSet linkedHashSet = (LinkedHashSet)this.$params;
                return SmartCacheRelationManager.f(smartCacheRelationManager, sourceType, sourceId, targetType, linkedHashSet);
            }
        }
    }
}
