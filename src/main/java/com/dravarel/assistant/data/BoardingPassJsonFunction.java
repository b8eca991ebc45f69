package com.dravarel.assistant.data;

import android.database.Cursor;

import com.dravarel.assistant.boardingpass.cursor.JsonBoardingPassCursor;

import g.p.c.g_2;
import g.p.c.h_2;
import g.p.c.j_2;

/**
 * Constructor reference that wraps a raw cursor in JsonBoardingPassCursor. It rejects a null
 * cursor before wrapping.
 */
final  class BoardingPassJsonFunction extends g_2 implements g.p.b.a_2<Cursor, JsonBoardingPassCursor>
{
    public static final BoardingPassJsonFunction INSTANCE = new BoardingPassJsonFunction();

    BoardingPassJsonFunction() {
        super(1);
    }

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
        return j_2.a(JsonBoardingPassCursor.class);
    }

    @Override
    final public JsonBoardingPassCursor a(Cursor cursor) {
        h_2.b(cursor, "p1");
        return new JsonBoardingPassCursor(cursor);
    }
}
