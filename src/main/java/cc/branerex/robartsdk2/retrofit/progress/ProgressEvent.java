/*
 * Immutable snapshot of progress: a total and a current byte count plus their ratio, all validated
 * when the event is constructed.
 */
package cc.branerex.robartsdk2.retrofit.progress;

import java.text.NumberFormat;

/**
 * Event indicating that some progress has been made.
 *
 */

public class ProgressEvent {

    public final long totalLength;
    public final long currentLength;
    public final float fraction;

    public ProgressEvent(long totalLength,long currentLength) {

        // Requires 0 <= currentLength <= totalLength with totalLength at least 1, otherwise
        // IllegalArgumentException; the positive total also keeps the division below from dividing
        // by zero.
        if (currentLength < 0) {
            throw new IllegalArgumentException("Current length is less than zero");
        }

        if (totalLength <= 0) {
            throw new IllegalArgumentException("Total length is less than one");
        }

        if (currentLength > totalLength) {
            throw new IllegalArgumentException("Current length is greater than total length");
        }

        this.totalLength = totalLength;
        this.currentLength = currentLength;
        // Always between 0 and 1; e.g. 250 of 1000 bytes gives 0.25, which toString shows as "25%"
        // in an English locale.
        this.fraction = (float) currentLength/(float) totalLength;
    }



    @Override
    public final String toString() {
        // "finished" is true only when every expected byte has been counted.
        return "progress: " + NumberFormat.getPercentInstance().format(fraction) + ", finished: " + (totalLength
                == currentLength);
    }
}
