/*
 * Reports the outcome of an image load to a callback as a Runnable, with type choosing error or
 * success.
 */
package image.loader;

import com.zensavo.modimageloader.contract.GSImageLoaderCallback;

/**
 * Notifies a {@link GSImageLoaderCallback}; {@code type} 0 reports an error, any other value a success.
 */
public final class ImageLoaderCallbackRunner implements Runnable {

    public final int type;
    public final GSImageLoaderCallback callback;

    public ImageLoaderCallbackRunner(GSImageLoaderCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the error path checks the callback for null; the success path calls it directly.
        switch (type) {
            case 0:
                if(null != callback) {
                    callback.onError();
                }
                break;
            default:
                callback.onSuccess();
                break;
        }
    }
}
