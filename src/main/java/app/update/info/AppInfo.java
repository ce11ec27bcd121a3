package app.update.info;

/** An app as the update, ad and toast parts show it. */
public class AppInfo {
    /**
     * The only field, shown as the app's name.
     */
    public String title;
}
