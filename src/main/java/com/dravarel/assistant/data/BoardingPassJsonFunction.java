/*
 * Stateless function object, shared as INSTANCE, that wraps a Cursor in a JsonBoardingPassCursor;
 * the repository passes it to CursorHelper for the JSON query. getName, getSignature and getOwner
 * present it to Kotlin reflection as that class's constructor taking a Cursor.
 */
package com.dravarel.assistant.data;

import android.database.Cursor;

import com.dravarel.assistant.boardingpass.cursor.JsonBoardingPassCursor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final  class BoardingPassJsonFunction extends Lambda<JsonBoardingPassCursor> implements kotlin.jvm.functions.Function1<Cursor, JsonBoardingPassCursor>
{
    public static final BoardingPassJsonFunction INSTANCE = new BoardingPassJsonFunction();

    BoardingPassJsonFunction() {
        super(1);
    }

    public final String getSignature() {
        return "<init>(Landroid/database/Cursor;)V";
    }

    public final String getName() {
        return "<init>";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JsonBoardingPassCursor.class);
    }

    @Override
    final public JsonBoardingPassCursor invoke(Cursor cursor) {
        // A null cursor fails here, reported under the parameter name "p1", before any wrapper is
        // built.
        Intrinsics.checkParameterIsNotNull(cursor, "p1");
        return new JsonBoardingPassCursor(cursor);
    }
}
