/*
 * Encodes a string as an Aztec code with ZXing and copies the resulting matrix, pixel by pixel,
 * into a square ARGB bitmap of fixed size.
 */
package com.dravarel.assistant.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QrCodeGenerator {

    public static final int AZTEC_QR_DIMENSION = 250;

    public static Bitmap encodeAztecBitmap(final String personalizationCode) throws WriterException {
        // A WriterException from ZXing goes to the caller. The matrix is requested at the bitmap's
        // size, so the loops index both over the same 250 by 250 range.
        final BitMatrix matrix = new MultiFormatWriter().encode(personalizationCode, BarcodeFormat.AZTEC, AZTEC_QR_DIMENSION,
                AZTEC_QR_DIMENSION);

        Bitmap bitmap = Bitmap.createBitmap(AZTEC_QR_DIMENSION, AZTEC_QR_DIMENSION, Bitmap.Config.ARGB_8888);
        // i is the x column and j the y row in both matrix.get and setPixel, so the image keeps
        // its orientation.
        for (int i = 0; i < AZTEC_QR_DIMENSION; i++) {
            for (int j = 0; j < AZTEC_QR_DIMENSION; j++) {
                // Unset cells are transparent rather than white.
                bitmap.setPixel(i, j, matrix.get(i, j) ? Color.BLACK : Color.TRANSPARENT);
            }
        }
        return bitmap;
    }
}
