package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.BaseApiAdapter;

/**
 * Service API adapter for surveys.
 */
public class SurveyApiAdapter extends BaseApiAdapter {

}
