/*
 * ListView adapter over a raw list of TestCycle objects: it reports the size, hands back the item,
 * uses the cycle's own id as the row id, and binds each row view to its cycle.
 */
package com.norvavo.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvavo.android.session.TestCycle;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;

public class TestCycleListAdapter extends BaseAdapter {
    
    public final LayoutInflater inflater;
    public final ArrayList testCycles;
    
    /**
     * The list is stored by reference, so outside changes appear after the adapter is told that
     * its data changed.
     */
    public TestCycleListAdapter(final Context context, final ArrayList testCycles) {
        this.inflater = LayoutInflater.from(context);
        this.testCycles = testCycles;
    }
    
    @Override
    public final int getCount() {
        return testCycles.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return testCycles.get(position);
    }
    
    @Override
    public final long getItemId(final int position) {
        TestCycle testCycle = (TestCycle) testCycles.get(position);
        // The row id comes from the cycle's id field, not from its position.
        return testCycle.id;
    }
    
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        TestCycleAdapterRow row = (TestCycleAdapterRow) convertView;
        // A recycled row is reused as is; otherwise one is inflated with attachToRoot false,
        // because the list adds it to the parent itself.
        if (row == null) {
            row = (TestCycleAdapterRow) inflater.inflate(R.layout.applause_testcycle, parent, false);
        }
        row.setTestCycle((TestCycle) testCycles.get(position));
        return row;
    }
}
