/*
 * Stand-in for the partner flights app's content provider, which can't be had here. It keeps the
 * boarding passes it is given in memory and answers the assistant's queries and inserts under the
 * authority com.dravarel.cheapflights.provider, as the flights app does. Runs and tests register
 * it; the assistant's manifest does not name it.
 */
package com.dravarel.cheapflights;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BoardingPassContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.dravarel.cheapflights.provider";

    /** The boarding pass model version this flights app reads and writes. */
    public static final int MODEL_VERSION = 2;

    /** The cursor layout version the flights app answers with; null leaves the column out. */
    public static Integer snapshotVersion = 2;

    private static final Uri BOARDING_PASSES = Uri.parse("content://" + AUTHORITY + "/boardingPasses");
    private static final String JSON = "boarding_pass_json";
    private static final String MODEL = "boarding_pass_model_version";
    private static final String SNAPSHOT = "boarding_pass_snapshot_dto_version";

    private final List<ContentValues> passes = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * boardingPassesJson answers the passes held as JSON, boardingPasses every pass with all of
     * its columns. Each row carries the snapshot version.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getLastPathSegment();
        boolean json = "boardingPassesJson".equals(table);
        if (!json && !"boardingPasses".equals(table)) {
            return null;
        }
        List<ContentValues> rows = new ArrayList<>();
        Set<String> columns = new LinkedHashSet<>();
        if (json) {
            columns.add(MODEL);
            columns.add(JSON);
        }
        for (ContentValues pass : passes) {
            if (!json || pass.getAsString(JSON) != null) {
                rows.add(pass);
                if (!json) {
                    columns.addAll(pass.keySet());
                }
            }
        }
        if (snapshotVersion != null) {
            columns.add(SNAPSHOT);
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues pass : rows) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                Object value = SNAPSHOT.equals(column) ? snapshotVersion : pass.get(column);
                row.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
            }
        }
        cursor.setNotificationUri(getContext().getContentResolver(), BOARDING_PASSES);
        return cursor;
    }

    /**
     * saveBoardingPassJson keeps a pass of this app's model version and answers with the verdict
     * on the received version; boardingPasses keeps the row as given.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getLastPathSegment();
        Uri answer;
        if ("saveBoardingPassJson".equals(table)) {
            Integer version = values.getAsInteger(MODEL);
            String verdict = version == null || version < MODEL_VERSION ? "RECEIVED_MODEL_VERSION_LOWER"
                    : version > MODEL_VERSION ? "RECEIVED_MODEL_VERSION_HIGHER" : "VERSIONS_COMPATIBLE";
            answer = Uri.parse(verdict);
            if (!"VERSIONS_COMPATIBLE".equals(verdict)) {
                return answer;
            }
        } else if ("boardingPasses".equals(table)) {
            answer = ContentUris.withAppendedId(BOARDING_PASSES, passes.size() + 1);
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        passes.add(new ContentValues(values));
        getContext().getContentResolver().notifyChange(BOARDING_PASSES, null);
        return answer;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The flights app takes no deletes from other apps");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The flights app takes no updates from other apps");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
