package com.garviren.tencenttpns;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130837640;
        public static final int fontProviderAuthority = 2130837642;
        public static final int fontProviderCerts = 2130837643;
        public static final int fontProviderFetchStrategy = 2130837644;
        public static final int fontProviderFetchTimeout = 2130837645;
        public static final int fontProviderPackage = 2130837646;
        public static final int fontProviderQuery = 2130837647;
        public static final int fontStyle = 2130837648;
        public static final int fontWeight = 2130837650;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2130968623;
        public static final int emui_color_gray_10 = 2130968624;
        public static final int emui_color_gray_7 = 2130968625;
        public static final int notification_action_color_filter = 2130968660;
        public static final int notification_icon_bg_color = 2130968661;
        public static final int notification_material_background_media_default_color = 2130968662;
        public static final int primary_text_default_material_dark = 2130968667;
        public static final int ripple_material_light = 2130968675;
        public static final int secondary_text_default_material_dark = 2130968676;
        public static final int secondary_text_default_material_light = 2130968677;
        public static final int upsdk_blue_text_007dff = 2130968690;
        public static final int upsdk_category_button_select_pressed = 2130968691;
        public static final int upsdk_color_gray_1 = 2130968692;
        public static final int upsdk_color_gray_10 = 2130968693;
        public static final int upsdk_color_gray_7 = 2130968694;
        public static final int upsdk_white = 2130968695;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int compat_control_corner_material = 2131034191;
        public static final int notification_action_icon_size = 2131034220;
        public static final int notification_action_text_size = 2131034221;
        public static final int notification_big_circle_margin = 2131034222;
        public static final int notification_content_margin_start = 2131034223;
        public static final int notification_large_icon_height = 2131034224;
        public static final int notification_large_icon_width = 2131034225;
        public static final int notification_main_column_padding_top = 2131034226;
        public static final int notification_media_narrow_margin = 2131034227;
        public static final int notification_right_icon_size = 2131034228;
        public static final int notification_right_side_padding_top = 2131034229;
        public static final int notification_small_icon_background_padding = 2131034230;
        public static final int notification_small_icon_size_as_large = 2131034231;
        public static final int notification_subtext_size = 2131034232;
        public static final int notification_top_pad = 2131034233;
        public static final int notification_top_pad_large_text = 2131034234;
        public static final int upsdk_margin_l = 2131034247;
        public static final int upsdk_margin_m = 2131034248;
        public static final int upsdk_margin_xs = 2131034249;
        public static final int upsdk_master_body_2 = 2131034250;
        public static final int upsdk_master_subtitle = 2131034251;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2131099832;
        public static final int notification_action_background = 2131099842;
        public static final int notification_bg = 2131099843;
        public static final int notification_bg_low = 2131099844;
        public static final int notification_bg_low_normal = 2131099845;
        public static final int notification_bg_low_pressed = 2131099846;
        public static final int notification_bg_normal = 2131099847;
        public static final int notification_bg_normal_pressed = 2131099848;
        public static final int notification_icon_background = 2131099849;
        public static final int notification_template_icon_bg = 2131099850;
        public static final int notification_template_icon_low_bg = 2131099851;
        public static final int notification_tile_bg = 2131099852;
        public static final int notify_panel_notification_icon_bg = 2131099853;
        public static final int stat_sys_third_app_notify = 2131099872;
        public static final int upsdk_btn_emphasis_normal_layer = 2131099876;
        public static final int upsdk_cancel_bg = 2131099877;
        public static final int upsdk_cancel_normal = 2131099878;
        public static final int upsdk_cancel_pressed_bg = 2131099880;
        public static final int upsdk_third_download_bg = 2131099881;
        public static final int upsdk_update_all_button = 2131099882;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131165190;
        public static final int action0 = 2131165191;
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int allsize_textview = 2131165224;
        public static final int appsize_textview = 2131165226;
        public static final int async = 2131165227;
        public static final int blocking = 2131165232;
        public static final int cancel_action = 2131165243;
        public static final int cancel_bg = 2131165244;
        public static final int cancel_imageview = 2131165245;
        public static final int chronometer = 2131165260;
        public static final int content_layout = 2131165268;
        public static final int content_textview = 2131165269;
        public static final int divider = 2131165317;
        public static final int download_info_progress = 2131165319;
        public static final int enable_service_text = 2131165321;
        public static final int end_padder = 2131165323;
        public static final int forever = 2131165341;
        public static final int getui_big_bigtext_defaultView = 2131165344;
        public static final int getui_big_bigview_defaultView = 2131165345;
        public static final int getui_big_defaultView = 2131165346;
        public static final int getui_big_default_Content = 2131165347;
        public static final int getui_big_imageView_headsup = 2131165348;
        public static final int getui_big_imageView_headsup2 = 2131165349;
        public static final int getui_big_notification = 2131165350;
        public static final int getui_big_notification_content = 2131165351;
        public static final int getui_big_notification_date = 2131165352;
        public static final int getui_big_notification_icon = 2131165353;
        public static final int getui_big_notification_icon2 = 2131165354;
        public static final int getui_big_notification_title = 2131165355;
        public static final int getui_big_notification_title_center = 2131165356;
        public static final int getui_big_text_headsup = 2131165357;
        public static final int getui_bigview_banner = 2131165358;
        public static final int getui_bigview_expanded = 2131165359;
        public static final int getui_headsup_banner = 2131165360;
        public static final int getui_icon_headsup = 2131165361;
        public static final int getui_message_headsup = 2131165362;
        public static final int getui_notification_L = 2131165363;
        public static final int getui_notification_L_context = 2131165364;
        public static final int getui_notification_L_icon = 2131165365;
        public static final int getui_notification_L_line1 = 2131165366;
        public static final int getui_notification_L_line2 = 2131165367;
        public static final int getui_notification_L_line3 = 2131165368;
        public static final int getui_notification_L_right_icon = 2131165369;
        public static final int getui_notification_L_time = 2131165370;
        public static final int getui_notification__style2_title = 2131165371;
        public static final int getui_notification_bg = 2131165372;
        public static final int getui_notification_date = 2131165373;
        public static final int getui_notification_download_L = 2131165374;
        public static final int getui_notification_download_content = 2131165375;
        public static final int getui_notification_download_content_L = 2131165376;
        public static final int getui_notification_download_info_L = 2131165377;
        public static final int getui_notification_download_progressBar_L = 2131165378;
        public static final int getui_notification_download_progressbar = 2131165379;
        public static final int getui_notification_download_title_L = 2131165380;
        public static final int getui_notification_headsup = 2131165381;
        public static final int getui_notification_icon = 2131165382;
        public static final int getui_notification_icon2 = 2131165383;
        public static final int getui_notification_l_layout = 2131165384;
        public static final int getui_notification_style1 = 2131165385;
        public static final int getui_notification_style1_content = 2131165386;
        public static final int getui_notification_style1_title = 2131165387;
        public static final int getui_notification_style2 = 2131165388;
        public static final int getui_notification_style3 = 2131165389;
        public static final int getui_notification_style3_content = 2131165390;
        public static final int getui_notification_style4 = 2131165391;
        public static final int getui_notification_title_L = 2131165392;
        public static final int getui_root_view = 2131165393;
        public static final int getui_time_headsup = 2131165394;
        public static final int getui_title_headsup = 2131165395;
        public static final int hms_message_text = 2131165400;
        public static final int hms_progress_bar = 2131165401;
        public static final int hms_progress_text = 2131165402;
        public static final int icon = 2131165408;
        public static final int icon_group = 2131165409;
        public static final int info = 2131165417;
        public static final int italic = 2131165418;
        public static final int line1 = 2131165435;
        public static final int line3 = 2131165436;
        public static final int media_actions = 2131165446;
        public static final int name_layout = 2131165454;
        public static final int name_textview = 2131165455;
        public static final int none = 2131165457;
        public static final int normal = 2131165458;
        public static final int notification_background = 2131165459;
        public static final int notification_main_column = 2131165460;
        public static final int notification_main_column_container = 2131165461;
        public static final int right_icon = 2131165498;
        public static final int right_side = 2131165499;
        public static final int scroll_layout = 2131165507;
        public static final int size_layout = 2131165536;
        public static final int status_bar_latest_event_content = 2131165544;
        public static final int text = 2131165560;
        public static final int text2 = 2131165561;
        public static final int third_app_dl_progress_text = 2131165568;
        public static final int third_app_dl_progressbar = 2131165569;
        public static final int third_app_warn_text = 2131165570;
        public static final int time = 2131165571;
        public static final int title = 2131165572;
        public static final int version_layout = 2131165597;
        public static final int version_textview = 2131165598;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131296284;
        public static final int getui_notification = 2131296321;
        public static final int hms_download_progress = 2131296322;
        public static final int notification_action = 2131296334;
        public static final int notification_action_tombstone = 2131296335;
        public static final int notification_media_action = 2131296336;
        public static final int notification_media_cancel_action = 2131296337;
        public static final int notification_template_big_media = 2131296338;
        public static final int notification_template_big_media_custom = 2131296339;
        public static final int notification_template_big_media_narrow = 2131296340;
        public static final int notification_template_big_media_narrow_custom = 2131296341;
        public static final int notification_template_custom_big = 2131296342;
        public static final int notification_template_icon_group = 2131296343;
        public static final int notification_template_lines_media = 2131296344;
        public static final int notification_template_media = 2131296345;
        public static final int notification_template_media_custom = 2131296346;
        public static final int notification_template_part_chronometer = 2131296347;
        public static final int notification_template_part_time = 2131296348;
        public static final int upsdk_app_dl_progress_dialog = 2131296357;
        public static final int upsdk_ota_update_view = 2131296358;

        private layout() {
        }
    }

    public static final class raw {
        public static final int keep = 2131492864;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558473;
        public static final int hms_abort = 2131558759;
        public static final int hms_abort_message = 2131558760;
        public static final int hms_bindfaildlg_message = 2131558761;
        public static final int hms_bindfaildlg_title = 2131558762;
        public static final int hms_cancel = 2131558763;
        public static final int hms_check_failure = 2131558764;
        public static final int hms_check_no_update = 2131558765;
        public static final int hms_checking = 2131558766;
        public static final int hms_confirm = 2131558767;
        public static final int hms_download_failure = 2131558768;
        public static final int hms_download_no_space = 2131558769;
        public static final int hms_download_retry = 2131558770;
        public static final int hms_downloading = 2131558771;
        public static final int hms_downloading_loading = 2131558772;
        public static final int hms_downloading_new = 2131558773;
        public static final int hms_gamebox_name = 2131558774;
        public static final int hms_install = 2131558775;
        public static final int hms_install_message = 2131558776;
        public static final int hms_push_channel = 2131558778;
        public static final int hms_push_google = 2131558779;
        public static final int hms_push_vmall = 2131558780;
        public static final int hms_retry = 2131558781;
        public static final int hms_update = 2131558783;
        public static final int hms_update_continue = 2131558784;
        public static final int hms_update_message = 2131558785;
        public static final int hms_update_message_new = 2131558786;
        public static final int hms_update_nettype = 2131558787;
        public static final int hms_update_title = 2131558788;
        public static final int push_cat_body = 2131558791;
        public static final int push_cat_head = 2131558792;
        public static final int status_bar_notification_info_overflow = 2131558794;
        public static final int system_default_channel = 2131558796;
        public static final int upsdk_app_dl_installing = 2131558797;
        public static final int upsdk_app_download_info_new = 2131558798;
        public static final int upsdk_app_size = 2131558800;
        public static final int upsdk_app_version = 2131558801;
        public static final int upsdk_cancel = 2131558803;
        public static final int upsdk_checking_update_prompt = 2131558804;
        public static final int upsdk_choice_update = 2131558805;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131558806;
        public static final int upsdk_detail = 2131558807;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131558808;
        public static final int upsdk_install = 2131558809;
        public static final int upsdk_no_available_network_prompt_toast = 2131558811;
        public static final int upsdk_ota_app_name = 2131558812;
        public static final int upsdk_ota_cancel = 2131558813;
        public static final int upsdk_ota_force_cancel_new = 2131558814;
        public static final int upsdk_ota_notify_updatebtn = 2131558815;
        public static final int upsdk_ota_title = 2131558816;
        public static final int upsdk_storage_utils = 2131558817;
        public static final int upsdk_store_url = 2131558818;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131558819;
        public static final int upsdk_third_app_dl_install_failed = 2131558820;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131558821;
        public static final int upsdk_update_check_no_new_version = 2131558822;
        public static final int upsdk_updating = 2131558823;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624191;
        public static final int TextAppearance_Compat_Notification_Info = 2131624192;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624193;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624194;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624195;
        public static final int TextAppearance_Compat_Notification_Media = 2131624196;
        public static final int TextAppearance_Compat_Notification_Time = 2131624197;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624198;
        public static final int TextAppearance_Compat_Notification_Title = 2131624199;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624200;
        public static final int Widget_Compat_NotificationActionContainer = 2131624309;
        public static final int Widget_Compat_NotificationActionText = 2131624310;
        public static final int upsdkDlDialog = 2131624318;

        private style() {
        }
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130837642, 2130837643, 2130837644, 2130837645, 2130837646, 2130837647};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130837640, 2130837648, 2130837649, 2130837650, 2130837847};

        private styleable() {
        }
    }
}
