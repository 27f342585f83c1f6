package com.norvavo.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvavo.android.conditions.power.PowerCondition;

import org.junit.Test;

/** The power watcher reports a battery reading again only when it moved enough. */
public class PowerConditionTest {

    @Test
    public void readingIsReportedOnlyAfterASignificantChange() {
        assertTrue(PowerCondition.isRatioChanged(300, -1, 0.05F));   // nothing read yet
        assertFalse(PowerCondition.isRatioChanged(310, 300, 0.05F)); // 3% off
        assertTrue(PowerCondition.isRatioChanged(330, 300, 0.05F));  // 10% off
        assertTrue(PowerCondition.isRatioChanged(270, 300, 0.05F));  // 10% below
    }
}
