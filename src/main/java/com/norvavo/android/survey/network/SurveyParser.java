/*
 * Holds only a static initializer that builds an empty list.
 */
package com.norvavo.android.survey.network;

import java.util.ArrayList;

/**
 * Parser for surveys.
 */
public class SurveyParser {

    static {
        new ArrayList<>();
    }

}
