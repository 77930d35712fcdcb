package co.vellezo.offerwall.base.ui;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int aogBadgeIcon = 0x7f040041;

    public static int aogButtonSize = 0x7f040042;

    public static int aogCompleted = 0x7f040043;

    public static int aogInProgressVisible = 0x7f040044;

    public static int aogShowBadge = 0x7f040045;

    public static int aogStatusVisible = 0x7f040046;

    public static int aogSupportVisible = 0x7f040047;

    public static int aogTextStyle = 0x7f040048;

    public static int aogTitle = 0x7f040049;

    public static int aogTotal = 0x7f04004a;

    private attr() {
    }
  }

  public static final class color {
    public static int aog_black = 0x7f06003a;

    public static int aog_black_alpha_05 = 0x7f06003b;

    public static int aog_black_alpha_10 = 0x7f06003c;

    public static int aog_black_alpha_20 = 0x7f06003d;

    public static int aog_black_alpha_30 = 0x7f06003e;

    public static int aog_black_alpha_40 = 0x7f06003f;

    public static int aog_black_alpha_50 = 0x7f060040;

    public static int aog_black_alpha_60 = 0x7f060041;

    public static int aog_black_alpha_70 = 0x7f060042;

    public static int aog_black_alpha_80 = 0x7f060043;

    public static int aog_black_alpha_90 = 0x7f060044;

    public static int aog_blue_100 = 0x7f060045;

    public static int aog_blue_200 = 0x7f060046;

    public static int aog_blue_300 = 0x7f060047;

    public static int aog_blue_400 = 0x7f060048;

    public static int aog_blue_50 = 0x7f060049;

    public static int aog_blue_500 = 0x7f06004a;

    public static int aog_blue_600 = 0x7f06004b;

    public static int aog_blue_700 = 0x7f06004c;

    public static int aog_blue_800 = 0x7f06004d;

    public static int aog_blue_900 = 0x7f06004e;

    public static int aog_blue_950 = 0x7f06004f;

    public static int aog_color_navigation_bar = 0x7f060050;

    public static int aog_gray_100 = 0x7f060052;

    public static int aog_gray_200 = 0x7f060053;

    public static int aog_gray_300 = 0x7f060054;

    public static int aog_gray_400 = 0x7f060055;

    public static int aog_gray_50 = 0x7f060056;

    public static int aog_gray_500 = 0x7f060057;

    public static int aog_gray_600 = 0x7f060058;

    public static int aog_gray_700 = 0x7f060059;

    public static int aog_gray_800 = 0x7f06005a;

    public static int aog_gray_900 = 0x7f06005b;

    public static int aog_gray_950 = 0x7f06005c;

    public static int aog_primary_bg_color = 0x7f06005d;

    public static int aog_primary_text_color = 0x7f06005e;

    public static int aog_progress_color = 0x7f06005f;

    public static int aog_progress_text_color = 0x7f060060;

    public static int aog_red_500 = 0x7f060061;

    public static int aog_red_600 = 0x7f060062;

    public static int aog_white = 0x7f060063;

    public static int aog_white_alpha_05 = 0x7f060064;

    public static int aog_white_alpha_10 = 0x7f060065;

    public static int aog_white_alpha_20 = 0x7f060066;

    public static int aog_white_alpha_30 = 0x7f060067;

    public static int aog_white_alpha_40 = 0x7f060068;

    public static int aog_white_alpha_50 = 0x7f060069;

    public static int aog_white_alpha_60 = 0x7f06006a;

    public static int aog_white_alpha_70 = 0x7f06006b;

    public static int aog_white_alpha_80 = 0x7f06006c;

    public static int aog_white_alpha_90 = 0x7f06006d;

    public static int aogColorBackground = 0x7f06001f;

    public static int aogColorBorderComponentDefault = 0x7f060020;

    public static int aogColorBorderComponentSoft = 0x7f060021;

    public static int aogColorBorderNeutralDefault = 0x7f060022;

    public static int aogColorBorderPrimaryDefault = 0x7f060023;

    public static int aogColorFillLayeredDefault = 0x7f060024;

    public static int aogColorFillMonoDark = 0x7f060025;

    public static int aogColorFillMonoLight = 0x7f060026;

    public static int aogColorFillNeutralBright = 0x7f060027;

    public static int aogColorFillNeutralDeep = 0x7f060028;

    public static int aogColorFillNeutralDefault = 0x7f060029;

    public static int aogColorFillNeutralLight = 0x7f06002a;

    public static int aogColorFillNeutralPale = 0x7f06002b;

    public static int aogColorFillPrimaryDefault = 0x7f06002c;

    public static int aogColorOnPrimary = 0x7f06002d;

    public static int aogColorPrimary = 0x7f06002e;

    public static int aogColorPrimaryVariant = 0x7f06002f;

    public static int aogColorSurface = 0x7f060030;

    public static int aogColorTextInformationDefault = 0x7f060031;

    public static int aogColorTextNeutralDefault = 0x7f060032;

    public static int aogColorTextNeutralEnd = 0x7f060033;

    public static int aogColorTextNeutralPaleTint = 0x7f060034;

    public static int aogColorTextNeutralSoft = 0x7f060035;

    public static int aogColorTextNeutralStart = 0x7f060036;

    public static int aogColorTextNeutralStrong = 0x7f060037;

    public static int aogColorTextPrimaryDefault = 0x7f060038;

    public static int aogColorUiLayered = 0x7f060039;

    private color() {
    }
  }

  public static final class dimen {
    public static int aog_feed_column_gap = 0x7f070051;

    public static int aog_max_width = 0x7f070052;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int aog_base_loading_indicator = 0x7f080077;

    public static int aog_base_loading_indicator_01 = 0x7f080078;

    public static int aog_base_loading_indicator_02 = 0x7f080079;

    public static int aog_base_loading_indicator_03 = 0x7f08007a;

    public static int aog_cta_button_bg = 0x7f08007b;

    public static int aog_dialog_bottom_bg = 0x7f08007c;

    public static int aog_dialog_top_bg = 0x7f08007d;

    public static int aog_event_item_bg = 0x7f08007e;

    public static int aog_ic_back = 0x7f08007f;

    public static int aog_ic_disable_point = 0x7f080080;

    public static int aog_ic_feed_placeholder = 0x7f080081;

    public static int aog_ic_list_icon_placeholder = 0x7f080082;

    public static int aog_ic_my_status = 0x7f080083;

    public static int aog_ic_new = 0x7f080084;

    public static int aog_ic_point = 0x7f080085;

    public static int aog_ic_support = 0x7f080086;

    public static int aog_item_bg = 0x7f080087;

    public static int aog_neutral_button_bg = 0x7f080088;

    public static int aog_point_drawable = 0x7f080089;

    public static int aog_primary_button_bg = 0x7f08008a;

    public static int aog_progress_drawable = 0x7f08008b;

    public static int aog_progress_status_bg = 0x7f08008c;

    public static int aog_switch_thumb = 0x7f08008d;

    public static int aog_switch_track = 0x7f08008e;

    public static int aog_switch_track_off = 0x7f08008f;

    public static int aog_switch_track_on = 0x7f080090;

    public static int aog_tab_indicator = 0x7f080091;

    private drawable() {
    }
  }

  public static final class id {
    public static int FEED = 0x7f0a0004;

    public static int LIST = 0x7f0a0006;

    public static int aog_dialog_message = 0x7f0a0069;

    public static int aog_dialog_ok = 0x7f0a006a;

    public static int aog_dialog_title = 0x7f0a006b;

    public static int aog_empty_title = 0x7f0a006c;

    public static int aog_empty_wrapper = 0x7f0a006d;

    public static int aog_status_divider = 0x7f0a006e;

    public static int aog_status_footer = 0x7f0a006f;

    public static int aog_status_footer_bg = 0x7f0a0070;

    public static int aog_status_pager = 0x7f0a0071;

    public static int aog_status_tab = 0x7f0a0072;

    public static int aog_web = 0x7f0a0073;

    public static int back = 0x7f0a0086;

    public static int bold = 0x7f0a008d;

    public static int chip = 0x7f0a00ad;

    public static int completed = 0x7f0a0131;

    public static int cta = 0x7f0a0141;

    public static int detail_cta = 0x7f0a0154;

    public static int detail_network_error_view = 0x7f0a0155;

    public static int detail_scroll_view = 0x7f0a0156;

    public static int detail_support = 0x7f0a0157;

    public static int detail_title = 0x7f0a0158;

    public static int detail_wrapper = 0x7f0a0159;

    public static int dialog_message_wrapper = 0x7f0a015b;

    public static int divider = 0x7f0a0165;

    public static int divider2 = 0x7f0a0166;

    public static int end = 0x7f0a017b;

    public static int event_description = 0x7f0a0182;

    public static int event_expire_date = 0x7f0a0183;

    public static int event_group = 0x7f0a0184;

    public static int event_title = 0x7f0a0185;

    public static int event_wrapper = 0x7f0a0186;

    public static int events = 0x7f0a0187;

    public static int feed = 0x7f0a01c2;

    public static int footer = 0x7f0a01d5;

    public static int icon = 0x7f0a01ef;

    public static int icon_group = 0x7f0a01f0;

    public static int icon_label = 0x7f0a01f1;

    public static int in_progress = 0x7f0a01f8;

    public static int instructions = 0x7f0a01fe;

    public static int instructions_title = 0x7f0a01ff;

    public static int list_network_error_view = 0x7f0a0216;

    public static int list_terms = 0x7f0a0217;

    public static int loading = 0x7f0a0218;

    public static int medium = 0x7f0a0239;

    public static int name = 0x7f0a025f;

    public static int network_error_message = 0x7f0a026a;

    public static int network_error_retry = 0x7f0a026b;

    public static int network_error_title = 0x7f0a026c;

    public static int normal = 0x7f0a0274;

    public static int notice = 0x7f0a0276;

    public static int notice_wrapper = 0x7f0a0277;

    public static int pager = 0x7f0a029a;

    public static int progress = 0x7f0a02ab;

    public static int progress_group = 0x7f0a02ae;

    public static int progress_status = 0x7f0a02b0;

    public static int progress_switch = 0x7f0a02b1;

    public static int progress_text = 0x7f0a02b2;

    public static int pub_app_notice = 0x7f0a02b3;

    public static int recycler = 0x7f0a02b8;

    public static int reward = 0x7f0a02be;

    public static int semiBold = 0x7f0a02e8;

    public static int sharing_notice = 0x7f0a02f7;

    public static int slash = 0x7f0a02ff;

    public static int start = 0x7f0a0317;

    public static int status = 0x7f0a031e;

    public static int status_network_error_view = 0x7f0a0320;

    public static int status_recycler = 0x7f0a0321;

    public static int sub_bottom = 0x7f0a0324;

    public static int sub_title = 0x7f0a0325;

    public static int sub_top = 0x7f0a0326;

    public static int support = 0x7f0a0329;

    public static int tab = 0x7f0a032d;

    public static int terms = 0x7f0a033f;

    public static int terms_title = 0x7f0a0340;

    public static int thumbnail = 0x7f0a0353;

    public static int thumbnail_container = 0x7f0a0354;

    public static int title = 0x7f0a0356;

    public static int toolbar = 0x7f0a035a;

    public static int total = 0x7f0a035f;

    public static int unit = 0x7f0a0370;

    public static int web_network_error_view = 0x7f0a0384;

    public static int web_toolbar = 0x7f0a0385;

    private id() {
    }
  }

  public static final class integer {
    public static int aog_feed_span_count = 0x7f0b0002;

    private integer() {
    }
  }

  public static final class layout {
    public static int aog_activity_detail = 0x7f0d001d;

    public static int aog_activity_list_pager = 0x7f0d001e;

    public static int aog_activity_status = 0x7f0d001f;

    public static int aog_activity_web = 0x7f0d0020;

    public static int aog_base_toolbar = 0x7f0d0021;

    public static int aog_cta_button_view = 0x7f0d0022;

    public static int aog_dialog = 0x7f0d0023;

    public static int aog_event_item = 0x7f0d0024;

    public static int aog_feed_item = 0x7f0d0025;

    public static int aog_fragment_list = 0x7f0d0026;

    public static int aog_fragment_status = 0x7f0d0027;

    public static int aog_list_empty_item = 0x7f0d0028;

    public static int aog_list_item = 0x7f0d0029;

    public static int aog_loading_indicator = 0x7f0d002a;

    public static int aog_network_error_view = 0x7f0d002b;

    public static int aog_progress_empty_item = 0x7f0d002c;

    public static int aog_progress_status = 0x7f0d002d;

    public static int aog_section_item = 0x7f0d002e;

    private layout() {
    }
  }

  public static final class string {
    public static int aog_detail_conversion_duration_text = 0x7f12002a;

    public static int aog_detail_conversion_durations_text = 0x7f12002b;

    public static int aog_detail_cta_btn_completed_text = 0x7f12002c;

    public static int aog_detail_cta_btn_expired_text = 0x7f12002d;

    public static int aog_detail_cta_btn_multi_reward_text = 0x7f12002e;

    public static int aog_detail_cta_btn_single_text = 0x7f12002f;

    public static int aog_detail_default_error_message = 0x7f120030;

    public static int aog_detail_event_day_left_text = 0x7f120031;

    public static int aog_detail_event_days_left_text = 0x7f120032;

    public static int aog_detail_event_ended_text = 0x7f120033;

    public static int aog_detail_event_ends_text = 0x7f120034;

    public static int aog_detail_event_expires_text = 0x7f120035;

    public static int aog_detail_event_list_header_text = 0x7f120036;

    public static int aog_detail_footer_support_btn_text = 0x7f120037;

    public static int aog_detail_footer_terms_header_text = 0x7f120038;

    public static int aog_detail_instructions_header_text = 0x7f120039;

    public static int aog_detail_multi_reward_subtitle = 0x7f12003a;

    public static int aog_detail_participating_completed_campaign_error_message = 0x7f12003b;

    public static int aog_detail_participating_ended_campaign_error_message = 0x7f12003c;

    public static int aog_detail_participating_landing_error_message = 0x7f12003d;

    public static int aog_detail_participating_not_available_campaign_error_message = 0x7f12003e;

    public static int aog_detail_participating_not_found_play_store_error_message = 0x7f12003f;

    public static int aog_detail_progress_title = 0x7f120040;

    public static int aog_detail_thumbnail_icon_text = 0x7f120041;

    public static int aog_dialog_cancel_btn_text = 0x7f120042;

    public static int aog_dialog_ok_btn_text = 0x7f120043;

    public static int aog_list_empty_ads_text = 0x7f120044;

    public static int aog_list_footer_terms_header_text = 0x7f120045;

    public static int aog_list_in_progress_badge_text = 0x7f120046;

    public static int aog_list_in_progress_filter_text = 0x7f120047;

    public static int aog_list_multi_reward_subtitle = 0x7f120048;

    public static int aog_list_navigation_title = 0x7f120049;

    public static int aog_list_reward_btn_up_to_prefix = 0x7f12004a;

    public static int aog_network_error_description_text = 0x7f12004b;

    public static int aog_network_error_retry_btn_text = 0x7f12004c;

    public static int aog_network_error_title = 0x7f12004d;

    public static int aog_progress_slash = 0x7f12004e;

    public static int aog_status_completed_empty_ads_text = 0x7f12004f;

    public static int aog_status_expired_empty_ads_text = 0x7f120050;

    public static int aog_status_expired_up_to_coin_text = 0x7f120051;

    public static int aog_status_footer_info_text = 0x7f120052;

    public static int aog_status_in_progress_empty_ads_text = 0x7f120053;

    public static int aog_status_navigation_title = 0x7f120054;

    public static int aog_status_remained_day_text = 0x7f120055;

    public static int aog_status_remained_days_text = 0x7f120056;

    public static int aog_status_remained_last_day_text = 0x7f120057;

    public static int aog_web_privacy_policy_navigation_title = 0x7f120058;

    public static int aog_web_support_navigation_title = 0x7f120059;

    public static int aog_web_terms_navigation_title = 0x7f12005a;

    private string() {
    }
  }

  public static final class style {
    public static int AOGBaseButton = 0x7f130001;

    public static int AOGBaseIcon = 0x7f130002;

    public static int AOGNeutralButton = 0x7f130003;

    public static int AOGPrimaryButton = 0x7f130004;

    public static int AOGSwitchCompat = 0x7f130005;

    public static int AOGTabLayout = 0x7f130006;

    public static int AOGTextBody1 = 0x7f130007;

    public static int AOGTextBody2 = 0x7f130008;

    public static int AOGTextBody3 = 0x7f130009;

    public static int AOGTextBody4 = 0x7f13000a;

    public static int AOGTextCaption = 0x7f13000b;

    public static int AOGTextDisplay1 = 0x7f13000c;

    public static int AOGTextTitle1 = 0x7f13000d;

    public static int AOGTextTitle2 = 0x7f13000e;

    public static int AOGToolbar = 0x7f13000f;

    public static int AOG_Global_AppTheme_Progress = 0x7f130000;

    private style() {
    }
  }

  public static final class styleable {
    public static int AOGBadgeTextView_aogBadgeIcon = 0;

    public static int AOGBadgeTextView_aogShowBadge = 1;

    public static int AOGBaseToolbar_aogStatusVisible = 0;

    public static int AOGBaseToolbar_aogSupportVisible = 1;

    public static int AOGBaseToolbar_aogTitle = 2;

    public static int AOGCtaButton_aogButtonSize = 0;

    public static int AOGProgressStatus_aogCompleted = 0;

    public static int AOGProgressStatus_aogInProgressVisible = 1;

    public static int AOGProgressStatus_aogTotal = 2;

    public static int AOGTextView_aogTextStyle = 0;

    public static int[] AOGBadgeTextView = new int[] {
      R.attr.aogBadgeIcon,      R.attr.aogShowBadge};

    public static int[] AOGBaseToolbar = new int[] {
      R.attr.aogStatusVisible,      R.attr.aogSupportVisible,      R.attr.aogTitle};

    public static int[] AOGCtaButton = new int[] {
      R.attr.aogButtonSize};

    public static int[] AOGProgressStatus = new int[] {
      R.attr.aogCompleted,      R.attr.aogInProgressVisible,      R.attr.aogTotal};

    public static int[] AOGTextView = new int[] {
      R.attr.aogTextStyle};

    private styleable() {
    }
  }
}
