package com.norvavo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norvavo.android.session.TestCycle;

/** A row of the test cycle list: shows the cycle's name. */
public class TestCycleAdapterRow extends TextView {

    public TestCycleAdapterRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTestCycle(TestCycle testCycle) {
        setText(testCycle.name);
    }
}
