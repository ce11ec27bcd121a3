/*
 * Turns text into one Entry per UTF-16 unit, tagged LATIN, PINYIN or UNKNOWN, through a single
 * lazily created instance. Han characters go through an ICU transliterator, and if it can't be
 * built they fall back to UNKNOWN.
 */
package app.initials;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/** Splits text into characters and gives each Han character its pinyin, through ICU's Han-Latin transliterator. */
public class CharMapper {

    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    public static CharMapper instance;

    public Transliterator transliterator;

    public static synchronized CharMapper getInstance() {
        if (instance == null) {
            instance = new CharMapper();
        }
        return instance;
    }

    public CharMapper() {
        try {
            // Han-Latin/Names gives the name reading, Latin-Ascii strips the tone marks and
            // Any-Upper upper-cases the result.
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");
        } catch (RuntimeException e) {
            transliterator = null;
        }
    }

    public ArrayList<Entry> lookup(String text) {
        ArrayList<Entry> entries = new ArrayList<>();
        if (text == null) {
            return entries;
        }
        // Works on chars, so a character outside the BMP is two surrogates, each an UNKNOWN entry.
        for (int i = 0; i < text.length(); i++) {
            String source = String.valueOf(text.charAt(i));
            // Below 256 covers ASCII and Latin-1, digits and punctuation included, which are kept
            // unchanged as LATIN.
            if (text.charAt(i) < 256) {
                entries.add(new Entry(LATIN, source));
            } else if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN && transliterator != null) {
                String pinyin = transliterator.transliterate(source).trim();
                // An empty or unchanged transliteration means no reading was found, so the
                // original character is kept as UNKNOWN.
                entries.add(pinyin.isEmpty() || pinyin.equals(source) ? new Entry(UNKNOWN, source) : new Entry(PINYIN, pinyin));
            } else {
                entries.add(new Entry(UNKNOWN, source));
            }
        }
        return entries;
    }

    public static class Entry {
        public final int kind;
        /**
         * Holds the pinyin for PINYIN entries and the original character otherwise.
         */
        public final String replacement;

        public Entry(int kind, String replacement) {
            this.kind = kind;
            this.replacement = replacement;
        }
    }
}
