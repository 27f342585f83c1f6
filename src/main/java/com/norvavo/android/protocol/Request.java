package com.norvavo.android.protocol;

/** A request whose body is sent as JSON. */
public interface Request {
    String toJson();
}
