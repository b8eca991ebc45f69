/*
 * Wraps a cursor with the mapper only when it has rows. An empty cursor is closed here and null is
 * returned, so callers get either null or a mapped cursor that they must close.
 */
package com.dravarel.assistant.data;

import android.database.Cursor;

public final class CursorHelper {

    public static final BoardingPassCursor mapCursor(Cursor cursor, kotlin.jvm.functions.Function1<? super Cursor, ? extends BoardingPassCursor> mapper) {
        return mapNonEmpty(cursor, mapper);
    }

    private static final BoardingPassCursor mapNonEmpty(Cursor cursor, kotlin.jvm.functions.Function1<? super Cursor, ? extends BoardingPassCursor> mapper) {
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        return mapper.invoke(cursor);
    }
}
