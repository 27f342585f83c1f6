/*
 * A single process-wide registry, reached through InstanceHolder.INSTANCE, that keeps
 * MessageListener lists keyed by message type in concurrent collections.
 */
package com.calverex.smart.camera.middleware;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<Integer> registeredTypes = new CopyOnWriteArrayList<>();
    public final ConcurrentHashMap<Integer, CopyOnWriteArrayList<MessageListener>> listenersByType = new ConcurrentHashMap<>();

    public static final class InstanceHolder {
        public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }

    public final CopyOnWriteArrayList<MessageListener> getOrCreateListeners(int messageType) {
        // putIfAbsent makes callers that race on a new type share one list, and get returns
        // whichever list was stored.
        if (!this.listenersByType.containsKey(Integer.valueOf(messageType))) {
            this.listenersByType.putIfAbsent(Integer.valueOf(messageType), new CopyOnWriteArrayList<>());
        }
        return this.listenersByType.get(Integer.valueOf(messageType));
    }
}
