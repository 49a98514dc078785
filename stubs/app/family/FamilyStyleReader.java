// Stand-in for androidx.core's style extractor of font-family file entries (weight and italic of a FontFileEntry).
package app.family;

import app.fontres.FontFileEntry;
import app.shim.TaggedAdapter;
import app.typeface.FontStyleReader;

public final class FamilyStyleReader implements FontStyleReader {
    // The owner is only captured; reading a style does not need it.
    public FamilyStyleReader(TaggedAdapter owner) {
    }

    @Override
    public int weightOf(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }
}
