package com.norvavo.android.survey.model;

/** One choice of a selection question. */
public class Option {
    public String label;
    public int optionId;
}
