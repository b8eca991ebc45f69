package com.dravarel.assistant.data;

import android.database.Cursor;

import com.dravarel.assistant.data.plain.PlainBoardingPassCursor;

import g.p.c.g_2;
import g.p.c.j_2;

/**
 * Constructor reference that wraps a raw cursor in PlainBoardingPassCursor. It is used for the
 * non-JSON endpoint.
 */
final  class BoardingPassCursorFunction extends g_2 implements g.p.b.a_2<Cursor, PlainBoardingPassCursor>
{
    public static final BoardingPassCursorFunction INSTANCE = new BoardingPassCursorFunction();

    BoardingPassCursorFunction() {
        super(1);
    }

    /**
     * Metadata describing the wrapped constructor. It is only used for reflection and does not
     * affect mapping.
     */
    @Override
    public final String f() {
        return "<init>(Landroid/database/Cursor;)V";
    }

    @Override
    public final String d() {
        return "<init>";
    }

    @Override
    public final g.r.e_2 e() {
        return j_2.a(PlainBoardingPassCursor.class);
    }

    @Override
    final public PlainBoardingPassCursor a(Cursor cursor) {
        return new PlainBoardingPassCursor(cursor);
    }
}
