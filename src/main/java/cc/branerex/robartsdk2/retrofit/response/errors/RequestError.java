package cc.branerex.robartsdk2.retrofit.response.errors;

/**
 * Error codes the SDK itself gives to failed requests.
 */
public final class RequestError {

    private RequestError() {
    }

    public enum ErrorCode {
        INTERNAL_ERROR(-1);

        private final int id;

        ErrorCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
