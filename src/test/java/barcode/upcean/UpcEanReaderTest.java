/*
 * Checks UpcEanReader's row decoding with a minimal EAN-13 subclass and a row drawn by zxing's
 * EAN13Writer. The subclass supplies only the format and decodeMiddle, which reads the twelve
 * encoded digits and recovers the first digit from their parity. Everything else in decodeRow
 * comes from UpcEanReader.
 */
package barcode.upcean;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.EAN13Writer;
import org.junit.Test;

public class UpcEanReaderTest {
    // The first digit of an EAN-13 is carried by the L/G parity of the next six (1 = G).
    private static final int[] FIRST_DIGIT_PARITY = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    private static final class Ean13Reader extends UpcEanReader {
        @Override
        BarcodeFormat getBarcodeFormat() {
            return BarcodeFormat.EAN_13;
        }

        @Override
        protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
            int[] counters = new int[4];
            // Digit decoding starts where the start guard ends, at startRange[1].
            int offset = startRange[1];
            int parity = 0;
            for (int i = 0; i < 12; i++) {
                // Before the seventh digit, the middle guard is found and decoding resumes at its
                // end.
                if (i == 6) {
                    offset = findGuardPattern(row, offset, true, MIDDLE_PATTERN)[1];
                }
                // The first six digits may use L or G patterns, and decodeDigit returns 10 to 19
                // for a G match. So match >= 10 marks a G and match % 10 gives the digit. The last
                // six digits are L only.
                int match = decodeDigit(row, counters, offset, i < 6 ? L_AND_G_PATTERNS : L_PATTERNS);
                if (match >= 10) {
                    // Digit i sets bit 5 - i, so the first digit is the top bit. A G on digits 0
                    // and 2 gives 1 << 5 | 1 << 3 = 40.
                    parity |= 1 << (5 - i);
                }
                result.append((char) ('0' + match % 10));
                // counters holds the widths of the four bars and spaces just matched, so their sum
                // moves offset to the start of the next digit.
                for (int c : counters) {
                    offset += c;
                }
            }
            // The first digit is the index whose table entry equals the parity mask. No match
            // means the row is not a valid EAN-13, and NotFoundException is thrown.
            for (int d = 0; d < 10; d++) {
                if (FIRST_DIGIT_PARITY[d] == parity) {
                    result.insert(0, (char) ('0' + d));
                    // The returned offset is just past the last decoded digit, which is what
                    // decodeMiddle is expected to return.
                    return offset;
                }
            }
            throw NotFoundException.getNotFoundInstance();
        }
    }

    @Test
    public void readsEan13Row() throws Exception {
        boolean[] bars = new EAN13Writer().encode("4006381333931");
        BitArray row = new BitArray(bars.length + 20); // with quiet zones
        for (int i = 0; i < bars.length; i++) {
            if (bars[i]) {
                // Bars are shifted by 10 modules, so with the row 20 modules longer, ten blank
                // modules lie on each side.
                row.set(i + 10);
            }
        }
        assertEquals("4006381333931", new Ean13Reader().decodeRow(0, row, null).getText());
    }
}
