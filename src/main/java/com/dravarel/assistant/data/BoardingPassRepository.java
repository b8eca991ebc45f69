/*
 * Loads and saves boarding passes through a content provider using the given ContentResolver.
 * getBoardingPassList queries a JSON URI first and falls back to a plain URI when the first gives
 * no cursor or no rows. CursorHelper drops empty cursors, and a function object wraps the chosen
 * cursor. The cursor's version then picks a Success, Error or Empty Result, and the cursor is
 * closed whatever happens. Any throwable is logged and turned into an empty Success.
 * saveBoardingPass inserts ContentValues and parses the returned URI text as a
 * ModelVersionCompatibility constant.
 */
package com.dravarel.assistant.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public class BoardingPassRepository {

    private final ContentResolver contentResolver;

    static {
        new Companion(null);
    }

    public BoardingPassRepository(ContentResolver contentResolver) {
        Intrinsics.checkParameterIsNotNull(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
    }

    /**
     * Asks for all columns and rows, since projection, selection, arguments and sort order are all
     * null. ContentResolver.query may return null, and each caller checks for that.
     */
    private final Cursor queryUri(String url) {
        return contentResolver.query(Uri.parse(url), null, null, null, null);
    }

    private final BoardingPassCursor queryBoardingPassesJson() {
        Cursor cursor = queryUri("content://com.dravarel.cheapflights.provider/boardingPassesJson");
        if (cursor != null) {
            return CursorHelper.mapCursor(cursor, BoardingPassJsonFunction.INSTANCE);
        }
        return null;
    }

    private final BoardingPassCursor queryBoardingPasses() {
        Cursor cursor = queryUri("content://com.dravarel.cheapflights.provider/boardingPasses");
        if (cursor != null) {
            return CursorHelper.mapCursor(cursor, BoardingPassCursorFunction.INSTANCE);
        }
        return null;
    }

    /**
     * JSON first, plain second. Example: if the JSON URI gives a cursor with 0 rows, CursorHelper
     * closes it and returns null, so the plain URI is queried. If both give null,
     * getBoardingPassList reports an empty Success.
     */
    private final BoardingPassCursor loadCursor() {
        BoardingPassCursor cursor=queryBoardingPassesJson();
        return cursor != null ? cursor : queryBoardingPasses();
    }

    // Only version 2 is read; newer versions map to Error, older or missing ones to Empty.
    private final Result toResult(BoardingPassCursor cursor) throws IOException {
        Result result=null;
        Integer version = cursor.getVersion();
        if (version != null) {
            switch (version) {
                case 2:
                    // getBoardingPasses may throw IOException. It passes out through toResult into
                    // getBoardingPassList, which still closes the cursor and then logs the error
                    // and returns an empty list.
                    result=new Result.Success(cursor.getBoardingPasses());
                    break;
                default:
                    if (version >2) {
                        result=Result.Error.INSTANCE;
                    }
                    break;
            }
        }

        return result!=null?result:Result.Empty.INSTANCE;
    }

    /**
     * Never returns null. A missing cursor and any thrown failure both become Success with an
     * empty list, while Error and Empty from toResult pass through unchanged. Callers therefore
     * cannot tell a read failure from having no passes; only the log records it.
     */
    public Result getBoardingPassList() {
        Object result;
        try {
            BoardingPassCursor cursor=loadCursor();
            Result loaded;
            if (cursor != null) {
                Throwable th=null;
                // closeFinally closes the cursor on both normal and exceptional exit. Passing in
                // the caught throwable lets a failure in close be attached to it instead of hiding
                // it.
                try {
                    loaded=toResult(cursor);
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                }
            }else {
                loaded=null;
            }
            result=loaded!=null?loaded:new Result.Success(CollectionsKt.emptyList());

        } catch (Throwable th) {
            // createFailure wraps the throwable as a kotlin.Result.Failure, so the lines below can
            // log it and substitute the fallback in one place.
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (failure != null) {
            timber.log.Timber.e(failure, "Boarding Pass Repository - getBoardingPassList exception");
        }

        return (Result) (result instanceof kotlin.Result.Failure ? new Result.Success(CollectionsKt.emptyList()) : result);
    }

    /**
     * Returns null when insert returns null or throws. It also returns null when the URI text
     * names no enum constant, because valueOf then throws IllegalArgumentException, which the
     * catch logs. The whole URI string must equal a constant name exactly, with nothing around it.
     */
    public final ModelVersionCompatibility saveBoardingPass(ContentValues contentValues) {
        String responseText;
        Intrinsics.checkParameterIsNotNull(contentValues, "contentValues");

        try {
            Uri uriResponse = contentResolver.insert(Uri.parse("content://com.dravarel.cheapflights.provider/saveBoardingPassJson"), contentValues);
            if (uriResponse != null) {
                responseText = uriResponse.toString();
                Intrinsics.checkExpressionValueIsNotNull(responseText, "responseUri.toString()");
            }else {
                responseText=null;
            }
            if (responseText != null) {
                return ModelVersionCompatibility.valueOf(responseText);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "saveBoardingPasses exception");
        }

        return null;
    }

    /**
     * Outcome of getBoardingPassList: Success carries the list, while Empty and Error are
     * singletons compared by identity.
     */
    public static abstract class Result {
        public static final class Success extends Result {
            private final List<BoardingPassDto> boardingPasses;

            public Success(List<? extends BoardingPassDto> boardingPasses) {
                super(null);
                Intrinsics.checkParameterIsNotNull(boardingPasses, "boardingPasses");
                this.boardingPasses = (List<BoardingPassDto>) boardingPasses;
            }

            public final List<BoardingPassDto> getBoardingPasses() {
                return boardingPasses;
            }

            /**
             * Value equality: the same instance, or another Success whose list is equal per
             * List.equals. hashCode is based on the same list, so equal results hash alike.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Success) {
                        Success other = (Success) o;
                        if (Intrinsics.areEqual(boardingPasses, other.boardingPasses)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                List<BoardingPassDto> list = boardingPasses;
                return list != null ? list.hashCode() : 0;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("BoardingPasses(boardingPasses=");
                sb.append(boardingPasses);
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class Empty extends Result {
            public static final Empty INSTANCE = new Empty();

            private Empty() {
                super(null);
            }
        }

        public static final class Error extends Result {
            public static final Error INSTANCE = new Error();

            private Error() {
                super(null);
            }
        }

        private Result() {
        }

        public Result(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
