package com.norvavo.android.survey.model;

/** The kinds of survey questions; the type is sent and read by its lower-case name. */
public enum QuestionType {
    SINGLE_SELECTION, MULTIPLE_SELECTION, INPUT, SLIDER, UNKNOWN;

    public final String getType() {
        return name().toLowerCase(java.util.Locale.US);
    }

    /** An unknown name gives UNKNOWN. */
    public static QuestionType getByName(String name) {
        for (QuestionType type : values()) {
            if (type.getType().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
