/*
 * Listener interface for progress that declares no callbacks.
 */
package cc.branerex.robartsdk2.retrofit.progress;

public interface ProgressListener {

}
