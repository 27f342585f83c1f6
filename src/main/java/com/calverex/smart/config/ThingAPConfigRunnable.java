/*
 * Defers one of three ThingAPConfig string handlers as a Runnable, passing the captured config and
 * data string. Action 0 calls handleConfigData, 1 calls handleConfigMessage, and any other value
 * calls handleConfigResponse.
 */
package com.calverex.smart.config;

public final class ThingAPConfigRunnable implements Runnable {
    public final int action;
    public final ThingAPConfig config;
    public final String data;

    /**
     * The action is the first constructor argument here, while the other runnables in this package
     * take it last.
     */
    public ThingAPConfigRunnable(int i, ThingAPConfig thingAPConfig, String str) {
        this.action = i;
        this.config = thingAPConfig;
        this.data = str;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ThingAPConfig.handleConfigData(this.config, this.data);
                break;
            case 1:
                ThingAPConfig.handleConfigMessage(this.config, this.data);
                break;
            default:
                ThingAPConfig.handleConfigResponse(this.config, this.data);
                break;
        }
    }
}
