/*
 * Builds the long-duration custom toast that BaseToaster shows: it inflates the toast layout,
 * fills its title and tip views from two string templates that both take the app's display name,
 * and sets that view on the toast.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppLabels;
import sdk.download.LayoutIds;
import sdk.download.StringIds;
import sdk.download.ViewIds;
import app.update.info.AppInfo;

public class DefaultToaster extends BaseToaster {

    @Override
    public Toast createToast(Context context, AppInfo info) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, LayoutIds.toastLayout, null);
        TextView title = (TextView)view.findViewById(ViewIds.title);
        TextView tip = (TextView)view.findViewById(ViewIds.tip);
        // Both texts reuse this one resolved name as their format argument.
        CharSequence appName = AppLabels.getDisplayName(context, info.title, info);
        title.setText(context.getString(StringIds.toastTitle, appName));
        tip.setText(context.getString(StringIds.toastTip, appName));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
}
