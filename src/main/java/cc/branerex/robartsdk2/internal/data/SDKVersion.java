/*
 * Orders SDK versions by comparing major, then minor, then the patch number, each as an int; the
 * first part that differs decides the result. The patch number is the first match of the SDK
 * version pattern in the patch string. toString prints the three parts on separate lines.
 */
package cc.branerex.robartsdk2.internal.data;

import cc.branerex.robartsdk2.utils.SDKUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Version information of the SDK.
 */
public class SDKVersion implements Comparable<SDKVersion> {

    @Override
    public final int compareTo(SDKVersion newVersion) {
        int major = getMajor();
        int newMajor = newVersion.getMajor();

        // Example: comparing 2.x with 3.x returns -1 here, and neither minor nor patch is
        // examined.
        if (major < newMajor) {
            return -1;
        }
        if (major > newMajor) {
            return 1;
        }

        int minor = getMinor();
        int newMinor = newVersion.getMinor();

        if (minor < newMinor) {
            return -1;
        }
        if (minor > newMinor) {
            return 1;
        }

        // the patch numbers are read from the patch strings with the SDK version pattern
        Pattern pattern = SDKUtils.VERSION_NUMBER_PATTERN;
        Matcher matcher = pattern.matcher(getPatch());
        // The matched text is parsed with Integer.valueOf and compared as an int, so patch 9 sorts
        // before patch 10, where a string comparison would put 10 first.
        int patch = Integer.valueOf(matcher.find() ? matcher.group() : null);
        Matcher newMatcher = pattern.matcher(newVersion.getPatch());
        int newPatch = Integer.valueOf(newMatcher.find() ? newMatcher.group() : null);

        if (patch < newPatch) {
            return -1;
        }
        if (patch > newPatch) {
            return 1;
        }

        return 0;
    }

    @Override
    public final String toString() {
        return "SDK-Version:" + "\nMajor: " + getMajor() + "\nMinor: " + getMinor() + "\nPatch: " +
                getPatch() + "\n";
    }

    private int getMajor() {
        return 0;
    }

    private int getMinor() {
        return 0;
    }

    private String getPatch() {
        return null;
    }
}
