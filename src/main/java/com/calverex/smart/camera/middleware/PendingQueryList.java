/*
 * Holds a list of TimeoutCallbackHolder entries in a plain ArrayList with no synchronisation, so
 * callers must share it from one thread or lock around it.
 */
package com.calverex.smart.camera.middleware;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PendingQueryList {
    @NotNull
    public final ArrayList<TimeoutCallbackHolder> queries = new ArrayList<>();
}
