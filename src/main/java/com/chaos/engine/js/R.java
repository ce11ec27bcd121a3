package com.chaos.engine.js;

public final class R {
    public static final class attr {
        public static final int font = 2130969011;
        public static final int fontProviderAuthority = 2130969013;
        public static final int fontProviderCerts = 2130969014;
        public static final int fontProviderFetchStrategy = 2130969015;
        public static final int fontProviderFetchTimeout = 2130969016;
        public static final int fontProviderPackage = 2130969017;
        public static final int fontProviderQuery = 2130969018;
        public static final int fontStyle = 2130969020;
        public static final int fontWeight = 2130969022;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099961;
        public static final int notification_icon_bg_color = 2131099962;
        public static final int ripple_material_light = 2131100018;
        public static final int secondary_text_default_material_light = 2131100020;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165272;
        public static final int compat_button_inset_vertical_material = 2131165273;
        public static final int compat_button_padding_horizontal_material = 2131165274;
        public static final int compat_button_padding_vertical_material = 2131165275;
        public static final int compat_control_corner_material = 2131165276;
        public static final int notification_action_icon_size = 2131165597;
        public static final int notification_action_text_size = 2131165598;
        public static final int notification_big_circle_margin = 2131165599;
        public static final int notification_content_margin_start = 2131165600;
        public static final int notification_large_icon_height = 2131165601;
        public static final int notification_large_icon_width = 2131165602;
        public static final int notification_main_column_padding_top = 2131165603;
        public static final int notification_media_narrow_margin = 2131165604;
        public static final int notification_right_icon_size = 2131165605;
        public static final int notification_right_side_padding_top = 2131165606;
        public static final int notification_small_icon_background_padding = 2131165607;
        public static final int notification_small_icon_size_as_large = 2131165608;
        public static final int notification_subtext_size = 2131165609;
        public static final int notification_top_pad = 2131165610;
        public static final int notification_top_pad_large_text = 2131165611;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231302;
        public static final int notification_bg = 2131231303;
        public static final int notification_bg_low = 2131231304;
        public static final int notification_bg_low_normal = 2131231305;
        public static final int notification_bg_low_pressed = 2131231306;
        public static final int notification_bg_normal = 2131231307;
        public static final int notification_bg_normal_pressed = 2131231308;
        public static final int notification_icon_background = 2131231309;
        public static final int notification_template_icon_bg = 2131231310;
        public static final int notification_template_icon_low_bg = 2131231311;
        public static final int notification_tile_bg = 2131231312;
        public static final int notify_panel_notification_icon_bg = 2131231313;
    }

    public static final class id {
        public static final int action_container = 2131296328;
        public static final int action_divider = 2131296330;
        public static final int action_image = 2131296331;
        public static final int action_text = 2131296338;
        public static final int actions = 2131296340;
        public static final int async = 2131296364;
        public static final int blocking = 2131296397;
        public static final int chronometer = 2131296443;
        public static final int forever = 2131296564;
        public static final int icon = 2131296603;
        public static final int icon_group = 2131296604;
        public static final int info = 2131296627;
        public static final int italic = 2131296633;
        public static final int line1 = 2131296666;
        public static final int line3 = 2131296667;
        public static final int normal = 2131296786;
        public static final int notification_background = 2131296788;
        public static final int notification_main_column = 2131296791;
        public static final int notification_main_column_container = 2131296792;
        public static final int right_icon = 2131296895;
        public static final int right_side = 2131296896;
        public static final int text = 2131296998;
        public static final int text2 = 2131296999;
        public static final int time = 2131297018;
        public static final int title = 2131297019;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361827;
    }

    public static final class layout {
        public static final int notification_action = 2131493801;
        public static final int notification_action_tombstone = 2131493802;
        public static final int notification_template_custom_big = 2131493810;
        public static final int notification_template_icon_group = 2131493811;
        public static final int notification_template_part_chronometer = 2131493815;
        public static final int notification_template_part_time = 2131493816;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755685;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820985;
        public static final int TextAppearance_Compat_Notification_Info = 2131820986;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820988;
        public static final int TextAppearance_Compat_Notification_Time = 2131820991;
        public static final int TextAppearance_Compat_Notification_Title = 2131820993;
        public static final int Widget_Compat_NotificationActionContainer = 2131821228;
        public static final int Widget_Compat_NotificationActionText = 2131821229;
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 2130969019};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamilyFont = new int[]{};
    }

    public static final class xml {
        public static final int ind_file_paths = 2131951618;
    }
}
