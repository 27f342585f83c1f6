/*
 * Runnable that resolves one operational name as a "_matter._tcp." service through NsdResolver and
 * reports the result to the callback it was built with.
 */
package com.calverex.sdk.matter.presenter.connect.bean;

import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matterlib.MatterMdnsCallback;

import java.util.Objects;

public class ResolvingTask implements Runnable {
    public String operationalName;

    private final MatterMdnsCallback resolveCallback;

    public ResolvingTask(String operationalName, MatterMdnsCallback resolveCallback) {
        this.operationalName = operationalName;
        this.resolveCallback = resolveCallback;
    }

    /**
     * Equality and hash use only operationalName. Two tasks for the same name with different
     * callbacks therefore count as the same element in sets and in contains or remove checks.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResolvingTask that = (ResolvingTask) o;
        return Objects.equals(operationalName, that.operationalName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operationalName);
    }

    @Override
    public void run() {
        NsdResolver.getInstance().resolve(operationalName, "_matter._tcp.", 0, 0, resolveCallback);
    }

    @Override
    public String toString() {
        return "ResolvingTask{" +
                "operationalName='" + operationalName + '\'' +
                '}';
    }
}
