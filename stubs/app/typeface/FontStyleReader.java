// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: reads a font entry's weight and italic flag.
package app.typeface;

public interface FontStyleReader {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
