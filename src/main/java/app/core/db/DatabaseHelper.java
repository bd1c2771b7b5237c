/*
 * Opens the downloads.db SQLite database at schema version 1 and creates a single downloads table
 * the first time it is opened. It also builds SQL IN clauses over the _id and status columns. The
 * values are written straight into the SQL text.
 */
package app.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Rows inserted without a deleted value get 0.
        db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY, status INTEGER, "
                + "deleted INTEGER DEFAULT 0, lastmod INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String buildIdClause(int[] ids) {
        return buildInClause("_id", ids);
    }

    public String buildStatusClause(int[] statuses) {
        return buildInClause("status", statuses);
    }

    /**
     * The values are ints written as numbers, so the clause needs no bind arguments.
     */
    public static String buildInClause(String column, int[] values) {
        StringBuilder clause = new StringBuilder(column).append(" IN (");
        // A comma goes before every value except the first, so column _id with {2,5,9} gives "_id
        // IN (2,5,9)".
        for (int i = 0; i < values.length; i++)
            clause.append(i == 0 ? "" : ",").append(values[i]);
        return clause.append(")").toString();
    }
}
