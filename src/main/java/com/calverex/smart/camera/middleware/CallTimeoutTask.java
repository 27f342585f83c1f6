/*
 * Repeating task that sends a "heartbeat" 308 message for a doorbell call and then reposts itself
 * on the holder's handler every 10 seconds.
 */
package com.calverex.smart.camera.middleware;

public final class CallTimeoutTask implements Runnable {
    public final DoorBellCallHolder holder;

    public CallTimeoutTask(DoorBellCallHolder doorBellCallHolder) {
        this.holder = doorBellCallHolder;
    }

    @Override
    public final void run() {
        
        DoorBellManager.send308Message(this.holder, "heartbeat");
        // Reposting the same instance keeps the cycle going; removing it from holder.handler is
        // what stops it.
        this.holder.handler.postDelayed(this, 10000L);
    }
}
