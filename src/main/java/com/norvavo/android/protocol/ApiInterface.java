/*
 * Declares the four server calls the library makes, each reporting failure through ApiException,
 * which is an IOException. OFFLINE is an implementation for use without network access: each call
 * logs the target path and the missing INTERNET permission, then throws ApiException. Its
 * identify() does not declare the checked exception, so it passes it through rethrow().
 */
package com.norvavo.android.protocol;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.packet.AttachmentUploadProgress;

import java.io.IOException;

import org.json.JSONObject;

public interface ApiInterface {
    IdentifyResponse identify(IdentifyRequest request) throws ApiException;

    void uploadAttachment(ImageAttachmentModel imageAttachmentModel, AttachmentUploadProgress attachmentUploadProgress) throws ApiException;

    JSONObject fetchMessages(String lastMessageId) throws ApiException;

    LoginResponse login(LoginRequest loginRequest, String email, String password) throws ApiException;

    /**
     * A shared instance that never contacts the server. Every method ends in an ApiException with
     * the permission message.
     */
    ApiInterface OFFLINE = new ApiInterface() {
        // Writes two lines with LibLog.logAlways, naming the endpoint path that could not be
        // reached and the missing permission.
        private void logTargetFailure(String target) {
            LibLog.logAlways("Can't run target: " + target);
            LibLog.logAlways("Missing android.permission.INTERNET permission");
        }

        @Override
        public IdentifyResponse identify(IdentifyRequest identifyRequest) {
            logTargetFailure("device/identify");
            // The throw keyword in front of rethrow() only satisfies the compiler; rethrow itself
            // throws before returning.
            throw rethrow(new ApiException("Missing android.permission.INTERNET permission"));
        }

        @Override
        public void uploadAttachment(ImageAttachmentModel imageAttachmentModel, AttachmentUploadProgress attachmentUploadProgress) throws ApiException {
            logTargetFailure("api/v2/attachments/upload/");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        @Override
        public JSONObject fetchMessages(String lastMessageId) throws ApiException {
            logTargetFailure("device/messages");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        @Override
        public LoginResponse login(LoginRequest loginRequest, String email, String password) throws ApiException {
            logTargetFailure("device/login");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        // Lets a checked exception leave a method that does not declare it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown
            // unchanged. The RuntimeException return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    };

    /**
     * As an IOException, it can be caught together with other I/O errors. It either wraps a cause
     * or carries a message.
     */
    class ApiException extends IOException {
        public ApiException(Throwable throwable) {
            super(throwable);
        }

        public ApiException(String detailMessage) {
            super(detailMessage);
        }
    }
}
