/*
 * Describes a download query as optional id and status filters plus a sort column and direction,
 * built by chained setters and turned into SQL over the downloads table by query. It also passes
 * between components as a Parcelable, writing each array as a count followed by its values.
 */
package com.sysazo.downloader;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.db.DatabaseHelper;

public class DownloadQuery implements Parcelable {
    public int[] ids;
    public int[] statuses;
    public String orderColumn;
    public int orderDirection;

    /**
     * Defaults: no filters, newest lastmod first.
     */
    public DownloadQuery() {
        ids = null;
        statuses = null;
        orderColumn = "lastmod";
        orderDirection = 2;
    }

    /**
     * Must read fields in the order writeToParcel wrote them. The count sizes each array before
     * readIntArray fills it, and a count of 0 yields an empty array, so a null array comes back
     * empty.
     */
    public DownloadQuery(Parcel in) {
        ids = new int[in.readInt()];
        if (ids.length > 0)
            in.readIntArray(ids);
        statuses = new int[in.readInt()];
        if (statuses.length > 0)
            in.readIntArray(statuses);
        orderColumn = in.readString();
        orderDirection = in.readInt();
    }

    public DownloadQuery setIds(int... ids) {
        this.ids = ids;
        return this;
    }

    public DownloadQuery setStatuses(int... statuses) {
        this.statuses = statuses;
        return this;
    }

    public DownloadQuery orderBy(String column, int direction) {
        orderColumn = column;
        orderDirection = direction;
        return this;
    }
    /**
     * Run this query against the given database helper.
     * @param databaseHelper helper providing the readable database and selection clauses
     * @param ignoreDeleted whether rows marked as deleted are included
     * @return a Cursor over the result set of downloads.
     */
    public Cursor query(DatabaseHelper databaseHelper, boolean ignoreDeleted){
        String query = "SELECT * FROM downloads WHERE deleted";
        // With ignoreDeleted true the clause is deleted>=0 and deleted rows are kept; false gives
        // deleted=0.
        query +=  (ignoreDeleted?">=":"=") + "0";

        if (ids != null && ids.length > 0) {
            // Parentheses keep any OR inside the helper's clause bound to this AND.
            query+= " AND ("+databaseHelper.buildIdClause(ids)+")";
        }

        if (statuses != null && statuses.length > 0) {
            query += " AND ("+databaseHelper.buildStatusClause(statuses)+")";
        }

        // direction 2 sorts descending, anything else ascending
        query += " ORDER BY " + quoteIdentifier(orderColumn) + " " + (orderDirection == 2 ? "desc" : "asc");

        // No bind arguments are passed; the caller must close the returned Cursor.
        return databaseHelper.getReadableDatabase().rawQuery(query,null);
    }

    /**
     * Quotes a column name as an SQL identifier and doubles inner quotes, so a"b becomes "a""b". A
     * null name becomes the keyword NULL, which sorts by a constant.
     */
    private static String quoteIdentifier(String name) {
        if (name == null) {
            return "NULL";
        }
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null and empty arrays are both written as a lone 0.
        parcel.writeInt((ids == null)?0:ids.length);
        if (ids != null && ids.length != 0) {
            parcel.writeIntArray(ids);
        }
        parcel.writeInt((statuses == null)?0:statuses.length);
        if (statuses != null && statuses.length != 0) {
            parcel.writeIntArray(statuses);
        }
        parcel.writeString(orderColumn);
        parcel.writeInt(orderDirection);
    }

    public static final Creator<DownloadQuery> CREATOR = new Creator<DownloadQuery>() {
        public DownloadQuery createFromParcel(Parcel in) {
            return new DownloadQuery(in);
        }
        public DownloadQuery[] newArray(int size) {
            return new DownloadQuery[size];
        }
    };
}
