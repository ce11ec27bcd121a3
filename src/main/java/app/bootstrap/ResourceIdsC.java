/*
 * Gives view ids from the app's generated R class a second set of names, so layout code can refer
 * to dialog parts, list and web views, VIP store pages and the hint and loading footers through
 * one class.
 */
package app.bootstrap;

import com.melrodex.yuji.R;

public final class ResourceIdsC {
  /**
   * The values come from the generated R.id, so they follow the layout XML and change whenever the
   * resources are rebuilt.
   */
  public static final int dialogTitle = R.id.title_text;
  public static final int dialogMessage = R.id.message_text;
  public static final int dialogConfirm = R.id.confirm_button;
  public static final int dialogCancel = R.id.cancel_button;
  public static final int progressBar = R.id.progress_bar;
  public static final int emptyView = R.id.empty_text;
  /**
   * titleView maps to title_text_view, while subtitleView below maps to title_view, so the two
   * names point at different views.
   */
  public static final int titleView = R.id.title_text_view;
  public static final int footerView = R.id.footer_layout;
  public static final int closeButton = R.id.btn_close;
  public static final int retryButton = R.id.btn_retry;
  public static final int spinnerView = R.id.pb_loading_spinner;
  public static final int listView = R.id.lv_content_list;
  public static final int imageView = R.id.iv_icon;
  public static final int headerView = R.id.header_layout;
  /**
   * contentView maps to the webview id and webView maps to web_view, which are two separate ids
   * that must not be swapped.
   */
  public static final int contentView = R.id.webview;
  public static final int toolbar = R.id.toolbar;
  public static final int subtitleView = R.id.title_view;
  /**
   * actionButton is the cb_dont_ask_again checkbox, while checkBox maps to the separate
   * cb_dont_ask id.
   */
  public static final int actionButton = R.id.cb_dont_ask_again;
  public static final int errorView = R.id.error_text_view;
  public static final int webView = R.id.web_view;
  public static final int backButton = R.id.btn_back;
  public static final int checkBox = R.id.cb_dont_ask;
  // the VIP store's container and page layouts
  public static final int fragmentContainer = R.id.vip_fragment_container;
  public static final int image = R.id.vip_image;
  public static final int shade = R.id.vip_shade;
  public static final int iconContainer = R.id.vip_icon_container;
  public static final int contentLayout = R.id.vip_content_layout;
  public static final int lottieView = R.id.vip_lottie_view;
  public static final int compFeatures = R.id.vip_comp_features;
  public static final int titleText = R.id.vip_title_text;
  public static final int captionText = R.id.vip_caption_text;
  public static final int collapsedDetailText = R.id.vip_collapsed_detail_text;
  public static final int subtitleText = R.id.vip_subtitle_text;
  public static final int actionText = R.id.vip_action_text;
  public static final int detailText = R.id.vip_detail_text;
  public static final int footerLayout = R.id.vip_footer_layout;
  /**
   * topBar has no vip prefix, unlike the other ids in this group, so it resolves to a shared id.
   */
  public static final int topBar = R.id.topBar;
  // ImageTextBinding and LoadingFooterBinding
  public static final int hintImage = R.id.hint_image;
  public static final int hintText = R.id.hint_text;
  public static final int imageTextLayout = R.id.image_text_layout;
  public static final int loadingText = R.id.loading_text;
}
