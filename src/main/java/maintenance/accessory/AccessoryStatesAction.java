/*
 * Resets the repository's accessory states cache as an RxJava action.
 */
package maintenance.accessory;

import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl;

import io.reactivex.functions.Action;

/**
 * Clears the accessory states cache of the repository.
 */
public final class AccessoryStatesAction implements Action {

    /**
     * Both branches perform the same reset, so the value has no effect on behaviour.
     */
    public final int type;
    public final MaintenanceAccessoryStatesRepositoryImpl instance;

    public AccessoryStatesAction(MaintenanceAccessoryStatesRepositoryImpl instance, int type) {
        this.type = type;
        this.instance = instance;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                instance.cache.reset();
                break;
            default:
                instance.cache.reset();
                break;
        }
    }
}
