/*
 * Models a parsed LOGIN reply made of a status, session key, bootstrap settings and test cycles.
 * It gives value equality over all four fields. Status.fromString maps the server's status text
 * onto the enum.
 */
package com.norvavo.android.protocol.login;

import com.norvavo.android.protocol.model.Bootstrap;

import java.util.ArrayList;

/**
 * A response received from the Login operation
 */
public class LoginResponse {

    public LoginResponse.Status status;

    public String sessionKey;

    public Bootstrap bootstrap;

    public ArrayList testCycles;

    @Override
    public final String toString() {
        return "LoginResponse{" +
                "status=" + status +
                ", sessionKey='" + sessionKey + '\'' +
                ", bootstrap=" + bootstrap +
                ", testCycles=" + testCycles +
                '}';
    }

    public enum Status {
        OK,
        BAD_REQUEST,
        BAD_CREDENTIALS,
        BAD_APPLICATION,
        BAD_MODE,
        BAD_LIBRARY,
        BAD_ENVIRONMENT,
        APPLICATION_INACTIVE,
        TOO_MANY_DEVICES,
        BAD_CONDITION,
        BAD_TIMESTAMP,
        INTERNAL_ERROR,
        API_EXCEPTION,
        /**
         * UNKNOWN is the fallback for any text fromString cannot match; the literal text "unknown"
         * also maps here.
         */
        UNKNOWN;

        /**
         * Matching ignores case, so "bad_mode" and "BAD_MODE" both give BAD_MODE. Null or
         * unrecognized text such as "EXPIRED" gives UNKNOWN instead of throwing as valueOf would.
         */
        public static Status fromString(String text) {
            if (text != null) {
                for (Status s : Status.values()) {
                    if (text.equalsIgnoreCase(s.name())) return s;
                }
            }
            return UNKNOWN;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain LoginResponse,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        LoginResponse that = (LoginResponse) o;

        if (bootstrap != null ? !bootstrap.equals(that.bootstrap) : that.bootstrap != null)
            return false;
        if (sessionKey != null ? !sessionKey.equals(that.sessionKey) : that.sessionKey != null)
            return false;
        // Enum constants are singletons, so == is enough for status.
        if (status != that.status) return false;
        // ArrayList equality compares the elements pairwise, in order.
        return testCycles != null ? testCycles.equals(that.testCycles) : that.testCycles == null;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0. The same four fields as equals are folded with the 31
        // multiplier, which keeps hashCode consistent with equals.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (sessionKey != null ? sessionKey.hashCode() : 0);
        result = 31 * result + (bootstrap != null ? bootstrap.hashCode() : 0);
        result = 31 * result + (testCycles != null ? testCycles.hashCode() : 0);
        return result;
    }
}
