package com.norvavo.android;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.db.IssueDb;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.protocol.model.Severity;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bug report is built, stored in the SDK's issues table and read back. */
@RunWith(RobolectricTestRunner.class)
public class BugReportStorageTest {

    @Test
    public void bugReportIsStoredAndReadBack() {
        BugModel bug = new BugModel();
        bug.title = "Map does not load";
        bug.description = "Blank screen after login";
        bug.tags = new ArrayList<>(Arrays.asList("open app", "log in"));
        bug.actualResult = "nothing shown";
        bug.expectedResult = "the map";
        bug.severity = Severity.HIGH;

        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(IssueDb.Contract.SQL_CREATE_TABLE);
        DatabaseSerializer serializer = DatabaseSerializer.Factory.create(BaseModel.Type.BUG);
        db.insert(IssueDb.Contract.TABLE_NAME, null, serializer.toContentValues(bug));

        Cursor cursor = db.rawQuery("SELECT rowid, * FROM " + IssueDb.Contract.TABLE_NAME, null);
        cursor.moveToFirst();
        BugModel stored = (BugModel) serializer.toModel(cursor);
        cursor.close();

        assertEquals("Map does not load", stored.title);
        assertEquals("Blank screen after login", stored.description);
        assertEquals(Arrays.asList("open app", "log in"), stored.tags);
        assertEquals("nothing shown", stored.actualResult);
        assertEquals("the map", stored.expectedResult);
        assertEquals(Severity.HIGH, stored.severity);
    }

    @Test
    public void bugReportIsStoredWithTheTimeItWasMade() {
        BugModel bug = new BugModel();
        bug.tags = new ArrayList<>();
        bug.severity = Severity.HIGH;
        bug.createdTime = 1500000000L;

        DatabaseSerializer serializer = DatabaseSerializer.Factory.create(BaseModel.Type.BUG);
        assertEquals(Long.valueOf(1500000000L), serializer.toContentValues(bug).getAsLong("timestamp"));
    }
}
