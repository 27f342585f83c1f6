package com.norvavo.android.session;

/** A test cycle a session is reported under. */
public class TestCycle {

    public final long id;

    public final String name;

    public TestCycle(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
