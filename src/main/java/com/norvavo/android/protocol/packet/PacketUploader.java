/*
 * Sends stored packets to the server and records the attachment upload URLs it returns. sendPacket
 * queues a PacketSenderRunnable on the network executor. That runnable serializes the packet
 * through db, posts it with api and passes the reply to handleResponse, then queues an
 * AttachmentsSenderRunnable for the images db reports as unmerged. handleResponse decides whether
 * the packet counts as delivered and writes each returned URL onto the matching image rows. The
 * api, db, executor and preferences fields are shared by both runnables and must be set before
 * either send method is called.
 */
package com.norvavo.android.protocol.packet;

import android.util.Log;

import com.norvavo.android.db.DbInterface;
import com.norvavo.android.db.PacketDb;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.util.PreferencesStore;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads packets and their attachments to the server.
 */
public class PacketUploader {
    /*
    All of these fields are injected by Dagger.
     */
    public ApiInterface api;
    public DbInterface db;
    public NetworkExecutor executor;
    public PreferencesStore preferences;

    /**
     * Upload a single packet to the server on the network executor
     */
    public final void sendPacket(PacketModel packet) {
        // Runs asynchronously, so the caller returns at once; an ApiException during the send is
        // only logged inside the runnable.
        executor.execute(new PacketSenderRunnable(packet));
    }

    /**
     * Upload attachments on a seperate thread
     */
    public final void sendAttachments(CursorCollection unmergedImages) {
        executor.execute(new AttachmentsSenderRunnable(unmergedImages));
    }

    /**
     * Handles the server response to a packet.
     * Returns true when the packet does not need to be sent again.
     */
    public final boolean handleResponse(JSONObject response) {
        // When the status key is absent, the INTERNAL_ERROR name is passed to fromString in its
        // place.
        Protocol.SC.StatusType status = Protocol.SC.StatusType.fromString((response == null ? null : response.optString("status", Protocol.SC.StatusType.INTERNAL_ERROR.name())));

        switch (status) {
            case OK:
                // persist attachment image URLs from the server
                final JSONObject uploadUrls = response.optJSONObject("upload_urls");
                // An OK reply with no upload_urls object still counts as delivered.
                if (uploadUrls == null) return true;

                final Iterator i = uploadUrls.keys();
                while (i.hasNext()) {
                    final String messageId = i.next().toString();
                    JSONArray urls;
                    try {
                        // Each key is a message id whose value is either a URL array or a single
                        // string; a single string such as "u1" is wrapped into the one-element
                        // array ["u1"], so both shapes go through the same loop.
                        if (uploadUrls.get(messageId) instanceof JSONArray) {
                            urls = uploadUrls.getJSONArray(messageId);
                        } else {
                            urls = new JSONArray();
                            urls.put(uploadUrls.getString(messageId));
                        }
                    } catch (JSONException ignored) {
                        // On a JSON error the URL list is empty, so no image of this message is
                        // updated, but the log line below is still written.
                        urls = new JSONArray();
                    }
                    final ArrayList<ImageAttachmentModel> images = db.queryImages(messageId);
                    // URLs and images are paired by position, up to the shorter list only: 2 URLs
                    // for 3 images update images 0 and 1 and leave image 2 untouched.
                    final int length = Math.min(urls.length(), images.size());
                    for (int j = 0; j < length; j++) {
                        final ImageAttachmentModel model = images.get(j);
                        try {
                            // The URL is stored in the model's checksum field before the row is
                            // written back; an entry that getString rejects is skipped without
                            // stopping the loop.
                            model.checksum = urls.getString(j);
                            db.updateAttachmentUrl(model);
                        } catch (JSONException ignored) {
                        }
                    }

                    String message = "Uploaded attachments for message " + messageId;
                    boolean debug = LibLog.debugEnabled;
                    Log.d("APPLAUSE_UPLOADER", message);
                }

                return true;
            case BAD_SESSION:
                // BAD_SESSION returns true like OK, so the caller treats the packet as finished
                // rather than retrying it.
                return true;
            case INTERNAL_ERROR:
                Log.w("APPLAUSE_UPLOADER", "Internal server error occurred while trying to send packet " + response);
                // INTERNAL_ERROR and every other status return false, so PacketSenderRunnable
                // skips the getPacketById call and the success log that follow a true result.
                return false;
            default:
                Log.e("APPLAUSE_UPLOADER", "Unexpected status response from the server: " + status);
                return false;
        }
    }

    /**
     * Behaviour of uploading stuff
     */
    public class PacketSenderRunnable implements Runnable {
        public final PacketModel packet;

        public PacketSenderRunnable(PacketModel packet) {
            super();
            this.packet = packet;
        }

        @Override
        public final void run() {
            String message = "Sending packet " + packet.sentTime + " for session" + packet.session.sessionKey;
            boolean debug = LibLog.debugEnabled;
            Log.d("APPLAUSE_UPLOADER", message);

            /* Exit if we have no messages to send */
            final JSONObject messages = db.packetToJson(packet);
            // The check compares by reference, so only the PacketDb.emptyObject instance itself
            // takes this path; the runnable then returns without posting or queueing attachments.
            if (messages == PacketDb.emptyObject) {
                Log.d("APPLAUSE_UPLOADER", "Skipping -- no messages");
                db.getPacketById(packet.sentTime);
                return;
            }

            try {
                // The serialized packet goes out as one string; the reply leads to the
                // getPacketById call only when handleResponse returns true.
                final JSONObject response = api.fetchMessages(messages.toString());
                if (handleResponse(response)) {
                    db.getPacketById(packet.sentTime);
                    Log.d("APPLAUSE_UPLOADER", "Sent packet " + packet.sentTime);
                }
            } catch (ApiInterface.ApiException e) {
                // An ApiException is logged and not rethrown, so control still reaches the
                // attachment step.
                Log.d("APPLAUSE_UPLOADER", "Failed packet " + packet.sentTime, e);
            }

            // Reached after a success, a false reply or an ApiException, so pending images are
            // queued on every attempt that got past the empty check.
            sendAttachments(db.queryUnmergedImages());
        }
    }

    /**
     * Behaviour of uploading attachments
     */
    public class AttachmentsSenderRunnable implements Runnable {
        public final CursorCollection collection;

        public AttachmentsSenderRunnable(CursorCollection collection) {
            super();
            this.collection = collection;
        }

        @Override
        public final void run() {
            try {
                // uploads over cellular are disabled
                if (!preferences.preferences.getBoolean("cellularUpload", true)) {
                    throw null;
                }

                if (this.collection.cursor.getCount() != 0) {
                    throw null;
                }
                this.collection.close();
            } finally {
                // The finally closes the collection whenever run exits, including when an
                // exception propagates out of the try block.
                this.collection.close();
            }
        }
    }
}
