/*
 * Abstract CursorWrapper that keeps the wrapped cursor's behaviour and adds two reads for
 * subclasses: the boarding pass list, which may throw IOException, and a version number.
 */
package com.dravarel.assistant.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;

import java.io.IOException;
import java.util.List;

public abstract class BoardingPassCursor extends CursorWrapper {

    public BoardingPassCursor(Cursor cursor) {
        super(cursor);
    }

    public abstract List<BoardingPassDto> getBoardingPasses() throws IOException;

    public abstract Integer getVersion();
}
