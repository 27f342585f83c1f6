/*
 * Holds per-question limits and options; the -1 and 65535 defaults apply only to a fresh
 * Definition, because Survey.fromJson reads missing keys as 0.
 */
package com.norvavo.android.survey.model;

import java.util.ArrayList;

public class Definition {
    public final ArrayList options = new ArrayList();
    public boolean mixedOrder = false;
    public long minNumberOfChoices = -1;
    public long maxNumberOfChoices = 65535;
    public long minInputLength = -1;
    public long maxInputLength = 65535;
    public String minSliderValueLabel = "";
    public String maxSliderValueLabel = "";
    public int minSliderValue = -1;
    public int maxSliderValue = -1;
}
