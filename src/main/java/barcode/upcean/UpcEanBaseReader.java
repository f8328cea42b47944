/*
 * Abstract base for UPC/EAN readers, where each subclass reports its own code length.
 */
package barcode.upcean;

public abstract class UpcEanBaseReader {
    public abstract int getCodeLength();
}
