/*
 * Fills the downloads table through DatabaseHelper and checks which _id values DownloadQuery
 * returns, and in what order, for id and status filters with and without deleted rows. A second
 * test writes a query to a Parcel and reads it back.
 */
package com.wesing.downloader;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.os.Parcel;

import app.core.db.DatabaseHelper;

import com.sysazo.downloader.DownloadQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** DownloadQuery over the downloads table. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueryTest {

    /**
     * Collects _id in cursor order and closes the cursor, so each query call leaves no cursor
     * open.
     */
    List<Integer> ids(Cursor cursor) {
        List<Integer> ids = new ArrayList<>();
        while (cursor.moveToNext())
            ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        cursor.close();
        return ids;
    }

    @Test
    public void queryFiltersAndOrders() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // _id, status, deleted, lastmod
        int[][] rows = {{1, 1, 0, 10}, {2, 2, 0, 30}, {3, 1, 1, 20}, {4, 4, 0, 40}};
        for (int[] row : rows)
            helper.getWritableDatabase().execSQL("INSERT INTO downloads (_id, status, deleted, lastmod) VALUES (?, ?, ?, ?)",
                    new Object[]{row[0], row[1], row[2], row[3]});

        // Row 3 is marked deleted, so false drops it and true keeps it; with no orderBy, rows come
        // by lastmod 30, 20, 10.
        assertEquals(List.of(2, 1), ids(new DownloadQuery().setIds(1, 2, 3).query(helper, false)));
        assertEquals(List.of(2, 3, 1), ids(new DownloadQuery().setIds(1, 2, 3).query(helper, true)));
        // Status 1 matches rows 1 and 3, with the deleted row included; with direction 1 on
        // lastmod they come 10 then 20. Row 4's status 4 matches none of these filters.
        assertEquals(List.of(1, 3), ids(new DownloadQuery().setStatuses(1).orderBy("lastmod", 1).query(helper, true)));
        assertEquals(List.of(1, 2), ids(new DownloadQuery().setStatuses(1, 2).orderBy("_id", 0).query(helper, false)));
    }

    @Test
    public void parcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new DownloadQuery().setIds(5, 6).setStatuses(8).orderBy("_id", 1).writeToParcel(parcel, 0);
        // Rewinding is needed because reading would otherwise start after the written data.
        parcel.setDataPosition(0);
        DownloadQuery copy = DownloadQuery.CREATOR.createFromParcel(parcel);
        assertArrayEquals(new int[]{5, 6}, copy.ids);
        assertArrayEquals(new int[]{8}, copy.statuses);
        assertEquals("_id", copy.orderColumn);
        assertEquals(1, copy.orderDirection);
    }
}
