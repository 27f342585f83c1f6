/*
 * Implements ApiInterface over BaseApiAdapter.sendRequest. Each call maps to a relative endpoint
 * path, and the returned JSON is wrapped in the matching response type. identify and fetchMessages
 * pass null for the event and token, while login passes the email and application token in those
 * two places. None of the overrides declares ApiException, so a failure surfaces as whatever
 * sendRequest rethrows.
 */
package com.norvavo.android.protocol;

import com.norvavo.android.messages.MessagesRequest;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.packet.AttachmentUploadProgress;

import org.json.JSONObject;

public class CoreApiAdapter extends BaseApiAdapter implements ApiInterface {
    /**
     * These paths are the same target names the OFFLINE implementation logs.
     */
    private static final String URL_DEVICE_IDENTIFY = "device/identify";
    private static final String URL_DEVICE_AUTH_TOKEN = "device/login";
    private static final String URL_MESSAGES = "device/messages";

    @Override
    public final IdentifyResponse identify(IdentifyRequest identifyRequest) {
        final JSONObject jsonObject = sendRequest(URL_DEVICE_IDENTIFY, identifyRequest, null, null);
        return new IdentifyResponse(jsonObject);
    }

    @Override
    public final void uploadAttachment(ImageAttachmentModel attachmentModel, AttachmentUploadProgress attachmentUploadProgress) {
        throw null;
    }

    @Override
    public final JSONObject fetchMessages(final String lastMessageId) {
        final MessagesRequest request = new MessagesRequest();
        // The caller's last message id travels in the request's message field, which may be null
        // if the caller passes null.
        request.message = lastMessageId;
        return sendRequest(URL_MESSAGES, request, null, null);
    }

    @Override
    public final LoginResponse login(LoginRequest loginRequest, String email, String applicationToken) {
        // The email goes in the event argument and the application token in the token argument of
        // sendRequest.
        final JSONObject response = sendRequest(URL_DEVICE_AUTH_TOKEN, loginRequest, email, applicationToken);
        return new LoginResponse(response);
    }


}
