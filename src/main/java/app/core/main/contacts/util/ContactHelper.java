/*
 * Loads phone entries from the contacts provider and groups them by the initial of each display
 * name. It also orders the group keys and flattens the groups into one list for display, with
 * small view and dimension helpers and an SMS compose launcher alongside. The usual order is
 * loadContactsByNumber to build the map, then sortKeys on that map, then flattenByKeys with both
 * results. Each group list built here starts with a header item, so the flattened list interleaves
 * headers with their contacts.
 */
package app.core.main.contacts.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import app.initials.InitialResolver;
import app.ui.select.ListItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import sdk.app.core.host.StringDecoder;

public class ContactHelper {

    /**
     * Fills the view with a solid rectangle in the given color with rounded corners, and the
     * radius reaches setCornerRadius unchanged.
     */
    public static void setRoundedBackground(View view, int color, float radiusDp) {
        // A null view is ignored rather than throwing.
        if (view == null) return;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radiusDp);
        drawable.setShape(GradientDrawable.RECTANGLE);
        view.setBackgroundDrawable(drawable);
    }


    /**
     * Copies the map's keys into a new list and sorts it, and a null or empty map yields an empty
     * list. Keys that match the decoded pattern sort after the rest.
     */
    public static List<String> sortKeys(Map<String, List<ListItem>> groupsByKey) {
        List<String> keys = new ArrayList<>();
        if (groupsByKey != null && !groupsByKey.isEmpty()) {
            for (String s : groupsByKey.keySet()) {
                keys.add(s);
            }
            Collections.sort(keys, new Comparator<String>() {

                // A single Collator for the default locale is created per sort and reused by every
                // comparison.
                private Collator collator = Collator.getInstance();

                @Override
                public int compare(String l, String r) {

                    // Keys matching the pattern are placed after all other keys
                    if (Pattern.matches(StringDecoder.decode(new byte[]{}, new byte[]{}), l))
                        return 1;
                    else if (Pattern.matches(StringDecoder.decode(new byte[]{}, new byte[]{}), r))
                        return -1;
                    // Keys that match neither pattern test fall through to locale-aware collation,
                    // so accented and non-Latin initials order by the device locale's rules.
                    return collator.compare(l, r);
                }
            });

        }
        return keys;

    }


    /**
     * Concatenates the groups in the order given by keys, so only keys present in the list are
     * emitted. For example, keys [A, B] with two contacts under A and one under B give: A header,
     * two contacts, B header, one contact. A null or empty map gives an empty list.
     */
    public static List<ListItem> flattenByKeys(List<String> keys, Map<String, List<ListItem>> groupsByKey) {

        List<ListItem> convertedList = new ArrayList<>();

        if (groupsByKey != null && !groupsByKey.isEmpty()) {
            for (String key : keys) {
                convertedList.addAll(groupsByKey.get(key));
            }
        }
        return convertedList;
    }

    /**
     * Reads phone rows, drops a row whose normalized number equals the previously kept one, and
     * then buckets items by the initial of their subtitle. Query or iteration errors are logged,
     * and whatever rows were already read are still grouped. The returned HashMap has no order, so
     * sortKeys supplies it.
     */
    public static Map<String, List<ListItem>> loadContactsByNumber(Context context) {

        List<ListItem> rawList = new ArrayList<>();
        Map<String, List<ListItem>> groupsByKey = new HashMap<>();

        try {

            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{}, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cursor != null && cursor.getCount() > 0) {

                // Holds the last number that was kept, and each new row is compared only with it.
                String normDisplayPhone = null;
                while (cursor.moveToNext()) {
                    ListItem listItem = new ListItem();


                    // The name column becomes the subtitle, which later decides the item's group.
                    listItem.subtitle = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    String number = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // A row with an empty number skips normalizing and the duplicate check, and it
                    // is added with detail left unset.
                    if (!TextUtils.isEmpty(number)) {

                        String normNumber = normalizeNumber(number);
                        listItem.detail = normNumber;

                        // Skips empty numbers and a number equal to the one just before it
                        if (!TextUtils.isEmpty(normNumber) && !TextUtils.equals(normDisplayPhone, normNumber)) {

                            // For example, rows "555 1234" then "5551234" both normalize to
                            // "5551234", so the first row is kept and the second is skipped.
                            normDisplayPhone = normNumber;
                        } else {
                            continue;
                        }
                    }
                    rawList.add(listItem);
                }
            }
            // Closing is wrapped separately so a close failure is only logged and the rows already
            // read are kept.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable tr) {

                android.util.Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), tr);
            }
        } catch (Exception e) {
            android.util.Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        for (ListItem each : rawList) {

            // getInitial returns a single Character, so each key is a one-character string.
            Character key = InitialResolver.getInitial(context, each.subtitle);
            each.key = String.valueOf(key);
            // Each new group starts with a header item carrying the group key
            if (groupsByKey.get(each.key) == null) {
                List<ListItem> groupList = new ArrayList<>();
                ListItem title = new ListItem();
                title.subtitle = each.key;
                title.key = each.key;
                // Level 1 marks this item as the group header, and contact items do not get this
                // level here.
                title.level = 1;
                groupList.add(title);
                groupsByKey.put(each.key, groupList);
            }
            groupsByKey.get(each.key).add(each);
        }

        return groupsByKey;
    }

    public static String normalizeNumber(String original) {
        if (original == null) {
            return null;
        }

        return original.replace('\u00a0', ' ').replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replace(" ", "").replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }


    /**
     * Uses the system Resources' display metrics, so no Context is needed.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Joins recipients with a separator, appends them to the decoded URI prefix, puts the message
     * under two extra keys and starts the activity.
     */
    public static void sendSmsToRecipients(Context context, String message, List<String> recipients) {
        String seperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        // One manufacturer, compared ignoring case, gets a different separator.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            seperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String recipientsStr = "";
        // A null or empty list leaves the recipient part empty, so the URI is just the prefix.
        if (recipients != null && !recipients.isEmpty()) {
            recipientsStr = TextUtils.join(seperator, recipients);
        }
        android.util.Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), seperator + StringDecoder.decode(new byte[]{}, new byte[]{}) + recipientsStr);
        Uri smsToUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + recipientsStr);
        Intent intent = new Intent();
        intent.setData(smsToUri);

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // On API 19 and later the intent targets the default SMS app when one is set. Otherwise
        // any matching activity may handle it.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultSmsPackageName != null) {
                intent.setPackage(defaultSmsPackageName);
            }
        }

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A missing handler or other launch failure is logged and not propagated.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            android.util.Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }
}
