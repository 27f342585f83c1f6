package com.norvavo.android.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The open helper creates its tables when the database is first opened. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void helperOpensDatabaseWithItsTables() {
        SQLiteDatabase db = new DbHelper() {}.getWritableDatabase();
        ContentValues packet = new ContentValues();
        packet.put(PacketDb.Contract.COLUMN_PACKET_SESSION_ID, 3);
        assertEquals(1, db.insert(PacketDb.Contract.TABLE_NAME, null, packet));
    }
}
