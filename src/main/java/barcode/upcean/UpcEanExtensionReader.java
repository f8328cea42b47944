/*
 * Decodes the 2- or 5-digit supplemental add-on that follows a UPC/EAN symbol, working from one
 * scanned row. decodeExtension finds the add-on's start guard and first tries a five-digit read,
 * then falls back to a two-digit read from the same guard if that fails. decode reads each digit
 * with the shared L/G patterns and builds a bitmask of which digits used G patterns. It accepts
 * the read only when that mask equals the parity computed from the decoded digits by
 * expectedParity.
 */
package barcode.upcean;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

/** Reads the 2- or 5-digit add-on that may follow a UPC/EAN code. */
final class UpcEanExtensionReader {
    private static final int[] EXTENSION_START_PATTERN = {1, 1, 2};
    // G/L parity of the five digits for each check digit 0-9 (1 = G).
    private static final int[] CHECK_DIGIT_ENCODINGS = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};

    Result decodeExtension(int rowNumber, BitArray row, int rowOffset) throws NotFoundException {
        // range[0] and range[1] bound the start guard; the five-digit attempt and the two-digit
        // fallback both start reading at range[1].
        int[] range = UpcEanReader.findGuardPattern(row, rowOffset, false, EXTENSION_START_PATTERN);
        try {
            return decode(rowNumber, row, range, 5);
        } catch (NotFoundException e) {
            return decode(rowNumber, row, range, 2);
        }
    }

    private Result decode(int rowNumber, BitArray row, int[] range, int digits) throws NotFoundException {
        StringBuilder text = new StringBuilder(digits);
        int[] counters = new int[4];
        int offset = range[1];
        int parity = 0;
        // The loop also stops if offset runs off the row, which leaves fewer than digits
        // characters and is rejected by the length check below.
        for (int x = 0; x < digits && offset < row.getSize(); x++) {
            int match = UpcEanReader.decodeDigit(row, counters, offset, UpcEanReader.L_AND_G_PATTERNS);
            text.append((char) ('0' + match % 10));
            for (int c : counters) {
                offset += c;
            }
            // A match of 10 or more means a G pattern, and match % 10 is still the digit. The
            // first digit sets the highest bit: for five digits, x = 0 sets 1 << 4.
            if (match >= 10) {
                parity |= 1 << (digits - 1 - x);
            }
            if (x != digits - 1) {
                // After each digit except the last, skips the gap and then the bar that separate
                // digits, so offset lands on the next digit's first module.
                offset = row.getNextUnset(row.getNextSet(offset));
            }
        }
        if (text.length() != digits || parity != expectedParity(text)) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The result spans from the middle of the start guard to the end of the last digit, on the
        // scanned row.
        Result result = new Result(text.toString(), null, new ResultPoint[]{
                new ResultPoint((range[0] + range[1]) / 2.0f, rowNumber), new ResultPoint(offset, rowNumber)},
                BarcodeFormat.UPC_EAN_EXTENSION);
        if (digits == 2) {
            // Only the two-digit form gets ISSUE_NUMBER metadata, for example text "07" gives 7.
            result.putMetadata(ResultMetadataType.ISSUE_NUMBER, Integer.parseInt(text.toString()));
        }
        return result;
    }

    private static int expectedParity(CharSequence s) {
        if (s.length() == 2) {
            // Two-digit parity is the value mod 4, for example "13" gives 1, so only the second
            // digit must be G.
            return Integer.parseInt(s.toString()) % 4;
        }
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            // Weights alternate 3, 9, 3, 9, 3. For "12345" the sum is 3+18+9+36+15 = 81, so the
            // table is indexed at 1.
            sum += (s.charAt(i) - '0') * (i % 2 == 0 ? 3 : 9);
        }
        return CHECK_DIGIT_ENCODINGS[sum % 10];
    }
}
