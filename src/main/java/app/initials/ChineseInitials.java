/*
 * Replaces a character with the first character of its first CharMapper replacement when that
 * entry's kind is 2, then uppercases the result before the inherited table lookup.
 */
package app.initials;

import android.content.Context;

import java.util.ArrayList;

public class ChineseInitials extends InitialConverter
{
    @Override
    public char normalizeChar(char c)
    {
        CharMapper charMapper = CharMapper.getInstance();
        ArrayList<CharMapper.Entry> entries = charMapper.lookup(String.valueOf(c));
        if (entries != null && !entries.isEmpty())
        {
            CharMapper.Entry entry = entries.get(0);
            if (entry.kind == 2) {
                c = entry.replacement.charAt(0);
            }
        }
        return Character.toUpperCase(c);
    }

    public ChineseInitials(Context context)
    {
        super(context);
    }
}
