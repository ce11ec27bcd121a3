package app.module.main.ui;

import com.melrodex.yuji.R;

/** The views of WebPageBinding's layout (web_view_page, 0x7f0c0039): loading view, title bar, page. */
public final class ViewIds {
    /**
     * Views looked up by these ids are null if web_view_page lacks them.
     */
    public static final int emptyViewId = R.id.empty_text;
    public static final int titleId = R.id.topBar;
    public static final int webViewId = R.id.web_view;
}
