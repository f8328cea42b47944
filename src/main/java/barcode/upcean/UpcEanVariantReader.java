/*
 * Reports a code length of 9 and inherits all other behaviour from UpcEanBaseReader.
 */
package barcode.upcean;

public abstract class UpcEanVariantReader
extends UpcEanBaseReader {
    @Override
    public int getCodeLength() {
        return 9;
    }
}
