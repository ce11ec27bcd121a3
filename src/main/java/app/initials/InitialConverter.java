/*
 * Base class for locale-specific initial lookup. The constructor fills charToInitial from a
 * string-array resource. initialOf then trims the text, skips a prefix and one marker character
 * using the overridable prefixWidth and typeOfChar, and normalizes a single character with
 * normalizeChar before looking it up. Subclasses change only those three hooks and hashUnknown.
 */
package app.initials;

import android.content.Context;

import java.util.HashMap;

import app.resources.MiscIds;
import sdk.app.core.host.StringDecoder;

public abstract class InitialConverter
{

    public static final String defaultChar = StringDecoder.decode(new byte[]{}, new byte[]{});
    public HashMap<Character, Character> charToInitial;
    public Context context;
    public boolean hashUnknown;

    public char normalizeChar(char c)
    {
        return c;
    }

    public int typeOfChar(char c)
    {
        return 0;
    }

    public int prefixWidth(String text)
    {
        return 0;
    }

    // Every character of an array entry maps to that entry's first character
    public final void loadInitials() {
        String[] initials = context.getResources()
                .getStringArray(MiscIds.listDivider);
        for(String initial: initials) {
            int len = initial.length();
            // For example, an entry "AÀÁ" maps A, À and Á to A. A character already seen in an
            // earlier entry keeps its first mapping.
            char theInitial = initial.charAt(0);
            for(int i = 0 ; i < len; i++)
            {
                char thisChar = initial.charAt(i);
                if(!charToInitial.containsKey(thisChar)) {
                    charToInitial.put(thisChar, theInitial);
                }
            }
        }
    }

    /**
     * The trimmed text must have a character at index width plus type, which getInitial ensures
     * for ordinary text by rejecting blank input. For example, " 7ab" trims to "7ab", and with
     * both offsets 0 the lookup reads '7'; that character is not in the table, so the result is
     * '#'.
     */
    public Character initialOf(CharSequence s)
    {
        int type;
        int width;
        String text;
        char nchar;
        text = s.toString().trim();
        width = prefixWidth(text);
        type = typeOfChar(text.charAt(width));
        nchar = normalizeChar(text.charAt(width + type));
        Character result = charToInitial.get(nchar);

        if (result != null) {
            return result;
        } else if (hashUnknown) {
            return '#';
        } else if (nchar >= '0' && nchar <= '9') {
            return '#';
        } else {
            return defaultChar.charAt(0);
        }
    }

    public InitialConverter(Context context) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The default is true, and subclasses clear it after this constructor returns.
        hashUnknown = true;
        this.context = context;
        // Each new instance builds its own table during construction.
        if (charToInitial == null) {
            charToInitial = new HashMap<Character, Character>();
            loadInitials();
        }
    }

}
