package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.Request;

/**
 * Request for a list of surveys.
 */
public class SurveyListRequest implements Request {

    /**
     * Builds the body of the list request.
     */
    @Override
    public final String toJson() {
        throw null;
    }

}
