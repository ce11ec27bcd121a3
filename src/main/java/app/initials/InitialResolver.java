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
    public static Character initialByLanguage(Context context, CharSequence initial) {
        String d = Locale.getDefault().getLanguage();
        if(d.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            activeConverter = new ArabicInitials(context);
        } else  if(d.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            activeConverter = new CrashInfo(context);
        } else {
            activeConverter = new ChineseInitials(context);
        }
        return activeConverter.initialOf(initial);
    }
    
    public static Character getInitial(Context context, CharSequence initial)
    {
        if (
            initial == null 
            || initial.length() == 0 
            || initial.toString().trim().isEmpty() 
            || initial.toString().trim().equals("")
            ) {
            return unknownInitial.charAt(0);
        }

        Locale currLanguage = AppInfoSource.getCurrentLocale();
        if (cachedConverter == null) {
            cachedConverter = new EmptyStubC(context);
        }

        boolean isExcludedLanguage = currLanguage.getLanguage().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        try {
            if (cachedConverter != null && !cachedConverter.isAvailable() && !isExcludedLanguage){
                String theInitial = cachedConverter.initialOf(initial).trim();
                if (theInitial.equals(unknownInitial)) {
                    return defaultInitial(context, initial);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(theInitial) || "".equals(theInitial)) {
                    return unknownInitial.charAt(0);    
                }
                return theInitial.charAt(0);
            } else {
                return initialByLanguage(context, initial);
            }
        } catch (Exception e) {

            return initialByLanguage(context, initial);

        }
    }


    public static Character defaultInitial(Context context, CharSequence initial)
    {
        CrashInfoFactory crashInfoFactory = new CrashInfoFactory(context);
        return crashInfoFactory.initialOf(initial);
    }
}
