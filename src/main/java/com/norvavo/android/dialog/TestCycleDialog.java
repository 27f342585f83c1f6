/*
 * Dialog for choosing a test cycle. showTestCycles enqueues it, then shows either a list of the
 * given cycles or, when there are none, a manual id field. Picking a list item or submitting a
 * valid number stores the chosen TestCycle through dbInterface and closes the dialog. An invalid
 * number shows a toast instead.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.norvavo.android.db.DbInterface;
import com.norvavo.android.session.TestCycle;
import com.norvavo.android.ui.TestCycleListAdapter;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class TestCycleDialog extends ApplauseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ArrayList testCycles;

    public ViewFlipper flipper;
    public ListView listView;
    public EditText manualEdit;


    public DbInterface dbInterface;

    protected TestCycleDialog() {
        super(null, 0);
    }

    /**
     * The view lookups come after enqueueDialog and rely on the layout already being in place;
     * otherwise setOnClickListener fails on a null button.
     */
    public final void showTestCycles(ArrayList testCycles) {
        this.testCycles = testCycles;

        navigationCenter.enqueueDialog(this);

        flipper = (ViewFlipper) findViewById(R.id.applause_test_cycles_layouts_flipper);
        listView = (ListView) findViewById(R.id.applause_testcycles_users_list);
        manualEdit = (EditText) findViewById(R.id.applause_test_cycles_manual_edit);

        Button manualBtn = (Button) findViewById(R.id.applause_test_cycles_select_cycle_btn);
        manualBtn.setOnClickListener(this);

        // A null or empty list flips to child 1, the manual entry; otherwise child 0 shows the
        // list.
        if (testCycles != null && testCycles.size() > 0) {
            TestCycleListAdapter adapter = new TestCycleListAdapter(getContext(), testCycles);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            flipper.setDisplayedChild(0);
        } else {
            flipper.setDisplayedChild(1);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // The typed text serves as both id and alias: "42" yields TestCycle(42, "42"). Empty,
            // non-numeric or out-of-int-range text throws NumberFormatException, so the dialog
            // stays open.
            String alias = manualEdit.getText().toString();
            int cycleId = Integer.parseInt(alias);
            TestCycle tc = new TestCycle(cycleId, alias);
            dbInterface.insertTestCycle(tc);
            closeDialog();
        } catch (NumberFormatException ex) {
            Toast.makeText(getContext(), R.string.applause_test_cycles_empty_not_allowed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TestCycle tc = (TestCycle) parent.getAdapter().getItem(position);
        // A null item is ignored and the dialog stays open.
        if (tc != null) {
            dbInterface.insertTestCycle(tc);
            closeDialog();
        }
    }

    @Override
    public final void closeDialog() {
        super.closeDialog();
        throw null;
    }

    @Override
    public final void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
