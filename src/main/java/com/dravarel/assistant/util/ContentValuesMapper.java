/*
 * Converts a BoardingPassNfcModel into ContentValues. The model is wrapped in
 * BoardingPassNfcValues, whose column names and value array are read index by index into one
 * ContentValues keyed by column name.
 */
package com.dravarel.assistant.util;

import android.content.ContentValues;

import com.dravarel.assistant.boardingpass2.BoardingPassNfcModel;
import com.dravarel.assistant.boardingpass2.BoardingPassNfcValues;

import timber.log.Timber;

public class ContentValuesMapper {

    private static ContentValues putBoardingPassValues(final ContentValues values,
                                                       final BoardingPassNfcValues boardingPassNfcValues) {
        final Object[] valuesArray = boardingPassNfcValues.getValues();

        // The loop is bounded by columns, so getValues() must return at least that many entries; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < BoardingPassNfcValues.columns.length; i++) {
            if (valuesArray[i] instanceof Integer) {
                values.put(BoardingPassNfcValues.columns[i], (Integer) valuesArray[i]);
            } else if (valuesArray[i] instanceof String) {
                values.put(BoardingPassNfcValues.columns[i], (String) valuesArray[i]);
            } else if (valuesArray[i] instanceof Boolean) {
                values.put(BoardingPassNfcValues.columns[i], (Boolean) valuesArray[i]);
            } else {
                if (valuesArray[i] == null) {
                    values.putNull(BoardingPassNfcValues.columns[i]);
                } else {
                    Timber.w("BoardingPassToContentValue - Type not implemented: %s : %s",
                            BoardingPassNfcValues.columns[i], valuesArray[i]);
                    values.putNull(BoardingPassNfcValues.columns[i]);
                }
            }
        }
        return values;
    }

    public static ContentValues toContentValues(final BoardingPassNfcModel model) {
        final ContentValues values = new ContentValues();
        // The return value is ignored because putBoardingPassValues fills and returns the same
        // instance.
        putBoardingPassValues(values, new BoardingPassNfcValues(model));
        return values;
    }

}
