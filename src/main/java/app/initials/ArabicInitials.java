/*
 * Adapts the base initial lookup to Arabic text. It skips a known two-character prefix and a
 * leading right-to-left mark, then folds three letter forms into U+0623 before looking the
 * character up, so names differing only in those forms share one initial.
 */
package app.initials;

import android.content.Context;

import sdk.app.core.host.StringDecoder;

public class ArabicInitials extends InitialConverter
{
    public static final String twoCharPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String foldedLetterFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String foldedLetterSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String foldedLetterThird = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int prefixWidth(String text)
    {
        // Returning 2 makes initialOf start reading after the prefix, and other text uses the base
        // offset of 0.
        if (text.startsWith(twoCharPrefix)) {
            return 2;
        } else {
            return super.prefixWidth(text);
        }
    }

    // A leading right-to-left mark is skipped
    @Override
    public int typeOfChar(char c)
    {
        // The 1 is added to the prefix width in initialOf, which moves the lookup to the next
        // character.
        if (c == '\u200f') {
            return 1;
        } else {
            return super.typeOfChar(c);
        }
    }

    @Override
    public char normalizeChar(char c)
    {
        String s = String.valueOf(c);

        if (s.equals(foldedLetterFirst)
                || s.equals(foldedLetterSecond)
                || s.equals(foldedLetterThird)) {
            // All three forms map to one character, so they land under the same key in the
            // initials table.
            return '\u0623';
        }
        return super.normalizeChar(c);
    }


    public ArabicInitials(Context context)
    {
        super(context);
    }
}
