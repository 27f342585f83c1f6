/*
 * Adapts a single Consumer callback to feed a ReplayProcessor, either as items or as an error
 * depending on mode. The ReplayProcessor then replays those signals to later subscribers.
 */
package cc.branerex.discovery.handler;

import cc.branerex.discovery.configuration.RobotDiscoveryConfiguration;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.ReplayProcessor;

public final class ReplayProcessorConsumer
implements Consumer {
    // 0 forwards values to the processor, anything else forwards errors
    public final int mode;
    public final ReplayProcessor processor;

    public ReplayProcessorConsumer(ReplayProcessor replayProcessor, int n) {
        this.mode = n;
        this.processor = replayProcessor;
    }

    @Override
    public final void accept(Object object) {
        // Case 0 falls through to the onNext call below the switch. Any other mode, for example 1
        // with an IOException, calls onError. A value of the wrong type fails its cast with
        // ClassCastException.
        switch (this.mode) {
            default: {
                this.processor.onError((Throwable)object);
                return;
            }
            case 0: 
        }
        this.processor.onNext((RobotDiscoveryConfiguration)object);
    }
}
