/*
 * Stateless function object, shared as INSTANCE, that wraps a Cursor in a PlainBoardingPassCursor
 * for the repository's fallback query through CursorHelper. Its name, signature and owner describe
 * it to Kotlin reflection as that class's constructor taking a Cursor. Unlike the JSON variant, it
 * does not check the cursor for null.
 */
package com.dravarel.assistant.data;

import android.database.Cursor;

import com.dravarel.assistant.data.plain.PlainBoardingPassCursor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final  class BoardingPassCursorFunction extends Lambda<PlainBoardingPassCursor> implements kotlin.jvm.functions.Function1<Cursor, PlainBoardingPassCursor>
{
    public static final BoardingPassCursorFunction INSTANCE = new BoardingPassCursorFunction();

    BoardingPassCursorFunction() {
        super(1);
    }

    public final String getSignature() {
        return "<init>(Landroid/database/Cursor;)V";
    }

    public final String getName() {
        return "<init>";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlainBoardingPassCursor.class);
    }

    @Override
    final public PlainBoardingPassCursor invoke(Cursor cursor) {
        return new PlainBoardingPassCursor(cursor);
    }
}
