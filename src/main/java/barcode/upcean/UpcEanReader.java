/*
 * Decodes one row of a UPC/EAN-family barcode from a BitArray. decodeRow finds a start guard with
 * a quiet zone before it and lets the subclass's decodeMiddle append the digits to a per-instance
 * buffer and report where they end. It then finds the end guard and its quiet zone, checks length
 * and checksum, and builds a Result whose two points are the guard centres. An optional extension,
 * filtered by the allowed-lengths hint, and a possible country code are added as metadata. Static
 * helpers find guard patterns by scoring a sliding window of run widths, and they pick digits by
 * lowest pattern variance.
 */
package barcode.upcean;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

public abstract class UpcEanReader
extends OneDReader {
    /**
     * Relative widths of alternating bar and space runs; the start and end guard is three equal
     * runs.
     */
    static final int[] START_END_PATTERN;
    static final int[] MIDDLE_PATTERN;
    static final int[] END_PATTERN;
    /**
     * Widths of the four runs that encode each digit, indexed by the digit 0 to 9.
     */
    static final int[][] L_PATTERNS;
    /**
     * Indexes 0 to 9 hold the L patterns and 10 to 19 hold the same patterns reversed, so for a
     * reversed match the index minus 10 gives the digit.
     */
    static final int[][] L_AND_G_PATTERNS;
    /**
     * Thresholds for patternMatchVariance: a match needs an average variance below this value, and
     * any single run varying by more than the individual limit rejects the pattern.
     */
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;
    /**
     * Reused by every decodeRow on this instance and cleared at its start, so two rows decoded at
     * once on one instance would share it.
     */
    private final StringBuilder decodeRowStringBuffer;
    private final UpcEanExtensionReader extensionReader;
    private final CountryCodeReader countryCodeReader;

    protected UpcEanReader() {
        this.decodeRowStringBuffer = new StringBuilder(20);
        this.extensionReader = new UpcEanExtensionReader();
        this.countryCodeReader = new CountryCodeReader();
    }

    /**
     * Repeats the guard search from just past each candidate until one has a white quiet zone, as
     * wide as the guard itself, directly before it. Example: a guard at [20, 23) gives quietStart
     * 17, and bits 17 to 19 must all be unset; a guard at [1, 4) gives quietStart -2 and is
     * skipped. If no guard qualifies, findGuardPattern throws NotFoundException.
     */
    static int[] findStartPattern(BitArray row) throws NotFoundException {
        int guardPatternStart;
        boolean next = false;
        int[] result = null;
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (!next) {
            // The counters are shared across attempts, so they are zeroed before each search.
            Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
            result = UpcEanReader.findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            guardPatternStart = result[0];
            nextStart = result[1];
            int quietStart = guardPatternStart - (nextStart - guardPatternStart);
            if (quietStart < 0) continue;
            next = row.isRange(quietStart, guardPatternStart, false);
        }
        return result;
    }

    /**
     * Treats the last character as the check digit and compares it with the checksum of the rest.
     * An empty string gives false. A non-digit last character gives -1 from Character.digit, which
     * can never equal a computed checksum.
     */
    static boolean checkChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return UpcEanReader.computeChecksum(s.subSequence(0, length - 1)) == check;
    }

    /**
     * Weights digits from the right: the last character and every second one before it count three
     * times, the others once. The result is the amount that brings the sum up to a multiple of
     * ten. Example 03600029145: 3 × (5+1+2+0+6+0) = 42, plus (4+9+0+0+3) = 16, gives 58, and (1000
     * - 58) % 10 = 2. Any non-digit character throws FormatException.
     */
    static int computeChecksum(CharSequence s) throws FormatException {
        int odd;
        int sum = 0;
        int digit = odd = s.length() - 1;
        while (odd >= 0) {
            int d = s.charAt(odd) - 48;
            if (d < 0 || d > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += d;
            odd -= 2;
        }
        int even = sum * 3;
        digit -= 1;
        while (digit >= 0) {
            int d = s.charAt(digit) - 48;
            if (d < 0 || d > 9) {
                throw FormatException.getFormatInstance();
            }
            even += d;
            digit -= 2;
        }
        return (1000 - even) % 10;
    }

    /**
     * decodeRow calls this instance hook, so a subclass can replace the check; by default it
     * applies checkChecksum.
     */
    boolean validateChecksum(String s) throws FormatException {
        return UpcEanReader.checkChecksum(s);
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Locates the start guard itself, then runs the full decode from that guard.
        return this.decodeRow(rowNumber, row, UpcEanReader.findStartPattern(row), hints);
    }

    /**
     * decodeRow calls this to find the closing guard, searching forward from the end of the digits
     * for the same three-run pattern.
     */
    int[] findStartGuard(BitArray row, int rowOffset) throws NotFoundException {
        return UpcEanReader.findGuardPattern(row, rowOffset, false, START_END_PATTERN);
    }

    public Result decodeRow(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        boolean valid;
        // The callback hint is optional; when present, it gets the start guard centre, the end of
        // the digits and the end guard centre as candidate points.
        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint((startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }
        StringBuilder result = this.decodeRowStringBuffer;
        result.setLength(0);
        // decodeMiddle appends the digits to result and returns the row position where they end.
        int endStart = this.decodeMiddle(row, startGuardRange, result);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
        }
        int[] endRange = this.findStartGuard(row, endStart);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint((endRange[0] + endRange[1]) / 2.0f, rowNumber));
        }
        int end = endRange[1];
        // The quiet zone after the end guard must be as wide as the guard and fit inside the row.
        // For example, a guard at [80, 83) needs bits 83 to 85 unset and a row size above 86.
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String resultString = result.toString();
        // Fewer than eight decoded characters is rejected as a format error before the checksum is
        // tried.
        if (resultString.length() < 8) {
            throw FormatException.getFormatInstance();
        }
        if (!this.validateChecksum(resultString)) {
            throw ChecksumException.getChecksumInstance();
        }
        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        BarcodeFormat format = this.getBarcodeFormat();
        // The two result points are the centres of the start and end guards on this row.
        Result decodeResult = new Result(resultString, null, new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)}, format);
        int extensionLength = 0;
        // An extension after the end guard is optional: any ReaderException leaves extensionLength
        // at 0 and the main result unchanged.
        try {
            Result extensionResult = this.extensionReader.decodeExtension(rowNumber, row, endRange[1]);
            decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
            decodeResult.putAllMetadata(extensionResult.getResultMetadata());
            decodeResult.addResultPoints(extensionResult.getResultPoints());
            extensionLength = extensionResult.getText().length();
        }
        catch (ReaderException ignored) {
            // the extension is optional
        }
        // When the hint lists allowed extension lengths, the found length must match one of them.
        // Zero counts as a length, so a code without an extension passes only if 0 is listed. With
        // {2, 5}, a code that has no extension throws NotFoundException.
        int[] allowedExtensions = hints == null ? null : (int[])hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
        if (allowedExtensions != null) {
            valid = false;
            for (int length : allowedExtensions) {
                if (extensionLength != length) continue;
                valid = true;
                break;
            }
            if (!valid) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // The country is looked up only for EAN-13 and UPC-A, and it is added only when
        // getCountryCode returns a value.
        if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
            String countryID = this.countryCodeReader.getCountryCode(resultString);
            if (countryID != null) {
                decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
            }
        }
        return decodeResult;
    }

    /**
     * Convenience form that allocates fresh counters for each call.
     */
    static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NotFoundException {
        return UpcEanReader.findGuardPattern(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }

    /**
     * Slides a window over runs of one colour, starting at the first bar, or at the first space
     * when whiteFirst is true. Each colour change closes a run; once the window holds
     * pattern.length runs, it is scored, and a match returns {start, end} with end exclusive.
     * Otherwise the first two runs are dropped and patternStart moves past them, so the window
     * still starts on the same colour. A run still open at the row's end is never scored, so
     * reaching the end throws NotFoundException.
     */
    private static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) throws NotFoundException {
        int patternStart;
        int width = row.getSize();
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        boolean isWhite = whiteFirst;
        patternStart = rowOffset;
        int patternLength = pattern.length;
        // rowOffset is reused as the current counter position
        rowOffset = 0;
        for (int x = patternStart; x < width; ++x) {
            if (row.get(x) != isWhite) {
                counters[rowOffset]++;
                continue;
            }
            if (rowOffset == patternLength - 1) {
                if (OneDReader.patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                patternStart += counters[0] + counters[1];
                rowOffset -= 1;
                // Example with pattern {1, 1, 1}: counters {a, b, c} become {c, 0, 0}, then the
                // new run at x sets counters[1] to 1.
                System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                counters[rowOffset] = 0;
                counters[rowOffset + 1] = 0;
            } else {
                ++rowOffset;
            }
            counters[rowOffset] = 1;
            isWhite = !isWhite;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Records the widths of counters.length runs from rowOffset and returns the index of the
     * pattern with the lowest variance under MAX_AVG_VARIANCE; on a tie, the earlier index wins.
     * With L_AND_G_PATTERNS, an index of 10 or more means a reversed pattern. If no pattern is
     * under the threshold, it throws NotFoundException.
     */
    static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        OneDReader.recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int length = patterns.length;
        int bestMatch = -1;
        for (int i = 0; i < length; ++i) {
            int[] pattern = patterns[i];
            float variance = OneDReader.patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE);
            if (!(variance < bestVariance)) continue;
            bestVariance = variance;
            bestMatch = i;
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Format stored in the result; it also decides whether a country code is looked up.
     */
    abstract BarcodeFormat getBarcodeFormat();

    /**
     * Must append the decoded digits to result and return the row offset just past them, where the
     * end guard search starts.
     */
    protected abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException;

    static {
        START_END_PATTERN = new int[]{1, 1, 1};
        MIDDLE_PATTERN = new int[]{1, 1, 1, 1, 1};
        END_PATTERN = new int[]{1, 1, 1, 1, 1, 1};
        L_PATTERNS = new int[][]{{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
        L_AND_G_PATTERNS = new int[20][];
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        // Builds each reversed pattern; for example, digit 0's {3, 2, 1, 1} becomes {1, 1, 2, 3}
        // at index 10.
        for (int i = 10; i < 20; ++i) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; ++j) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            UpcEanReader.L_AND_G_PATTERNS[i] = reversedWidths;
        }
    }
}
