/*
 * Adapts a ConfigurationDialogHandler to an RxJava Consumer, so each value the stream emits is
 * passed straight to the handler's invoke.
 */
package app.alert.click;

import com.zensavo.modscheduling.ui.configuration.ConfigurationDialogHandler;

import io.reactivex.functions.Consumer;

public final class ConfigurationConsumer implements Consumer {
    public final /* synthetic */ ConfigurationDialogHandler $configurationCallback;
    public final /* synthetic */ int $id;


    public ConfigurationConsumer(ConfigurationDialogHandler configurationDialogHandler, int id) {
        this.$id = id;
        this.$configurationCallback = configurationDialogHandler;
    }

    @Override
    public final void accept(Object value) {
        // Whatever $id holds, the value reaches invoke unchanged; the id only chooses between two
        // branches that make the same call.
        switch (this.$id) {
            case 0: {
                this.$configurationCallback.invoke(value);
                break;
            }
            default: {
                this.$configurationCallback.invoke(value);
            }
        }
    }
}
