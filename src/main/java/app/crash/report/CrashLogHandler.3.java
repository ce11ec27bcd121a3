package app.crash.report;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import app.crash.report.CrashHandler;
import app.crash.report.ReportBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
<p>Adds the public fields of the current {@link Configuration} to the crash report. Integer fields are
 resolved to the names of the matching {@link Configuration} constants where possible.</p>
 */
public class CrashLogHandler extends CrashHandler {

    public Context appContext;

    static {
        sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public CrashLogHandler(Context context) {
        appContext = context;
    }

    @Override
    public void handle(ReportBuilder reportBuilder, Thread brokenThread, Throwable exception) {
        String configString = dumpConfiguration(appContext);
        if (configString != null) {
            reportBuilder.getDetails().putText(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), configString);
        }
    }

    public final String dumpConfiguration(Context context) {
        try {
            Configuration config = context.getResources().getConfiguration();
            StringBuffer configLog = new StringBuffer();
            Map<String, SparseArray<String>> constantsMap = buildConstantTables();

            for (Field f : config.getClass().getFields()) {
                try {
                    // Note - skip static fields
                    if (!Modifier.isStatic(f.getModifiers())) {
                        String name = f.getName();
                        if (f.getType().equals(int.class)) {
                            configLog.append(name);
                            configLog.append('=');
                            Object value = resolveFieldValue(constantsMap, config, f);
                            configLog.append(value);
                            configLog.append('\n');
                        } else if (f.get(config) != null) {
                            configLog.append(name);
                            configLog.append('=');
                            configLog.append(f.get(config));
                            configLog.append('\n');
                        }
                    }
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
            if (configLog.length() > 0) {
                return configLog.toString();
            }
        } catch (RuntimeException e) {
        }

        return null;
    }

    // Groups the static final int constants of Configuration by name prefix, value -> constant name
    public static Map<String, SparseArray<String>> buildConstantTables() {
        Map<String, SparseArray<String>> fieldConstantsMap = new HashMap<String, SparseArray<String>>();

        SparseArray<String> firstPrefixNames = new SparseArray<String>();
        SparseArray<String> secondPrefixNames = new SparseArray<String>();
        SparseArray<String> thirdPrefixNames = new SparseArray<String>();
        SparseArray<String> fourthPrefixNames = new SparseArray<String>();
        SparseArray<String> fifthPrefixNames = new SparseArray<String>();
        SparseArray<String> sixthPrefixNames = new SparseArray<String>();
        SparseArray<String> seventhPrefixNames = new SparseArray<String>();
        SparseArray<String> eighthPrefixNames = new SparseArray<String>();
        SparseArray<String> ninthPrefixNames = new SparseArray<String>();

        for (Field f : Configuration.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())) {
                String name = f.getName();
                try {
                    if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{

                        -54, 88, -48, 93, -55, 92, -37, 91, -51, 88,
                        -48, 93, -54, 80, -58, 93, -57, 87, -35

                    }, new byte[]{ -126, 25 }))) {
                        firstPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{

                        97, 89, 115, 94, 101, 93, 120, 88, 117

                    }, new byte[]{ 42, 28 }))) {
                        secondPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{ -39, -120 }))) {
                        thirdPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{ -49, -59 }))) {
                        fourthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        fifthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sixthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        seventhPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        eighthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{ -21, 26 }))) {
                        ninthPrefixNames.put(f.getInt(null), name);

                    }

                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), firstPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), secondPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), thirdPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), fourthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), fifthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), sixthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), seventhPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), eighthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), ninthPrefixNames);
        return fieldConstantsMap;
    }

    public static Object resolveFieldValue(Map<String, SparseArray<String>> constantsMap, Configuration configuration, Field field) throws IllegalAccessException {
        String fieldName = field.getName();
        if (fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return field.getInt(configuration);

        } else if (fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Bit field: join the names of all flags that are set
            SparseArray<String> intDefs = constantsMap.get(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return joinFlagNames(intDefs, field.getInt(configuration));

        } else if (fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Bit field: join the names of all flags that are set
            SparseArray<String> intDefs = constantsMap.get(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return joinFlagNames(intDefs, field.getInt(configuration));

        } else {
            String KEY = fieldName.toUpperCase() + "_";
            SparseArray<String> intDefs = constantsMap.get(KEY);
            if (intDefs != null) {
                String strDef = intDefs.get(field.getInt(configuration));
                if (strDef != null) {
                    return strDef;
                }
            } else {
                return field.getInt(configuration);

            }
        }

        // Fallback
        return Integer.valueOf(field.getInt(configuration));
    }

    public static String joinFlagNames(SparseArray<String> intDefs, int intVal) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<intDefs.size(); i++) {
            int intKey = intDefs.keyAt(i);
            String strKey = intDefs.get(intKey);
            if (!strKey.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            int maskIntVal = intKey & intVal;
            if (maskIntVal > 0) {
                if (sb.length() > 0) {
                    sb.append('+');
                }
                String strVal = intDefs.get(maskIntVal);
                sb.append(strVal);
            }
        }
        return sb.toString();
    }

}
