/*
 * Declares asynchronous content lookups that answer through callbacks instead of return values.
 * Single-item queries report to a GetContentCallback and list queries report to a
 * LoadContentsCallback. Each callback has a success method and an onDataNotAvailable method that
 * receives the failure cause.
 */
package com.zensavo.mod.content.data;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

public interface ContentDataSource {

    interface LoadContentsCallback {

        void onContentsLoaded(List<ContentObject> contentObjects);

        /**
         * Receives the cause as a Throwable, so checked exceptions such as
         * UnknownNullContentException or RetrofitHttpErrorException can be passed here unchanged.
         */
        void onDataNotAvailable(Throwable error);
    }

    interface GetContentCallback {

        void onContentLoaded(ContentObject contentObject);

        void onDataNotAvailable(Throwable error);
    }

    void getContentById(final String contentId, final GetContentCallback callback);

    void getContentDetail(final String contentId, final GetContentCallback callback);

    /**
     * Each pair of overloads differs only in whether the content type is given as a raw String or
     * as a ContentType value.
     */
    void getContentsByType(String type, final String domain,
                           List<String> categories, final LoadContentsCallback callback);

    void getContentsByType(ContentType type, final String domain,
                           List<String> categories, final LoadContentsCallback callback);

    void getContentsByTypeAndDomain(String type, final String domain, final String searchBy,
                                    List<String> categories, final LoadContentsCallback callback);

    void getContentsByTypeAndDomain(ContentType type, final String domain, final String searchBy,
                                    List<String> categories, final LoadContentsCallback callback);

    void getContentsByTypes(List<ContentType> contentTypes, String domain,
                            final LoadContentsCallback callback);

    void getSonContents(final String contentId, List<String> categories,
                        final LoadContentsCallback callback);
}
