/*
 * Holds the version, checksum and path of an update as final values and compares them by value.
 */
package com.norvavo.android.protocol.model;

/**
 * Bootstrap update information.
 */
public class Update {

    public final Version version;

    public final String checksum;

    public final String path;

    static {
        new Version(0, "");
    }

    public Update(Version version, String checksum, String path) {
        this.version = version;
        this.checksum = checksum;
        this.path = path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Update)) return false;

        Update that = (Update) o;

        // All three fields are dereferenced directly, so equals and hashCode need non-null
        // version, checksum and path.
        if (!path.equals(that.path)) return false;
        if (!checksum.equals(that.checksum)) return false;
        return version.equals(that.version);
    }

    @Override
    public final int hashCode() {
        // The hash expands to 961*version + 31*checksum + path; for example, with hashes 1, 2 and
        // 3 it is 1026.
        int result = (version.hashCode() * 31 + checksum.hashCode()) * 31;
        return path.hashCode() + result;
    }

}
