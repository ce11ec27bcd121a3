/*
 * Resolves the index initial for a name through static state. getInitial returns unknownInitial's
 * first character for blank text. Otherwise it first tries the shared cachedConverter, unless that
 * converter's isAvailable is true or the app locale's language matches the decoded value. Empty or
 * special results from that path map to defaultInitial or unknownInitial, and exceptions fall back
 * to a converter chosen by the default locale. reset clears both static converters so the next
 * call builds new ones.
 */
package app.initials;

import android.content.Context;

import lib.account.core.sdk.AppInfoSource;

import java.util.Locale;

import sdk.app.core.host.StringDecoder;

public class InitialResolver
{

    public static InitialConverter activeConverter;
    public static EmptyStubC cachedConverter;
    public static final String unknownInitial = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reset()
    {
        if (activeConverter != null)
        {
            activeConverter = null;
        }
        if (cachedConverter != null) {
            cachedConverter = null;
        }
    }

    // Picks the converter from the default locale's language
    public static Character initialByLanguage(Context context, CharSequence text) {
        // Reads Locale.getDefault rather than the app locale used in getInitial, so the two can
        // differ. A new converter, with its table, is built on every call and stored in
        // activeConverter. Unmatched languages get ChineseInitials.
        String language = Locale.getDefault().getLanguage();
        if(language.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            activeConverter = new ArabicInitials(context);
        } else  if(language.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            activeConverter = new CrashInfo(context);
        } else {
            activeConverter = new ChineseInitials(context);
        }
        return activeConverter.initialOf(text);
    }
    
    public static Character getInitial(Context context, CharSequence text)
    {
        // Null, empty and whitespace-only text return early without creating any converter.
        if (
            text == null 
            || text.length() == 0 
            || text.toString().trim().isEmpty() 
            || text.toString().trim().equals("")
            ) {
            return unknownInitial.charAt(0);
        }

        Locale currLanguage = AppInfoSource.getCurrentLocale();
        // Created once and reused across calls until reset.
        if (cachedConverter == null) {
            cachedConverter = new EmptyStubC(context);
        }

        boolean isExcludedLanguage = currLanguage.getLanguage().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        try {
            // The cached converter is used only when isAvailable returns false and the language
            // check did not match. Every other case uses initialByLanguage.
            if (cachedConverter != null && !cachedConverter.isAvailable() && !isExcludedLanguage){
                String theInitial = cachedConverter.initialOf(text).trim();
                // A result equal to unknownInitial goes to defaultInitial. A result equal to the
                // decoded string or empty maps to unknownInitial. Anything else yields its first
                // character.
                if (theInitial.equals(unknownInitial)) {
                    return defaultInitial(context, text);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(theInitial) || "".equals(theInitial)) {
                    return unknownInitial.charAt(0);    
                }
                return theInitial.charAt(0);
            } else {
                return initialByLanguage(context, text);
            }
        } catch (Exception e) {

            // Any exception on the cached path, including from initialOf or charAt, falls back to
            // language-based lookup.
            return initialByLanguage(context, text);

        }
    }


    /**
     * Builds a fresh CrashInfoFactory each call, so unmatched non-digit characters resolve to
     * defaultChar.
     */
    public static Character defaultInitial(Context context, CharSequence text)
    {
        CrashInfoFactory crashInfoFactory = new CrashInfoFactory(context);
        return crashInfoFactory.initialOf(text);
    }
}
