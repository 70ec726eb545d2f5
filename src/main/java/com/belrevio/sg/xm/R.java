package com.belrevio.sg.xm;

public final class R {

    public static final class xml {
        public static final int file_paths = 2131230720;
        public static final int network_security_config = 2131230721;
    }

    public static final class string {
        public static final int app_name = 2131099648;
    }

    public static final class style {
        public static final int AlertDialog = 2131165184;
        public static final int DJ_DemoLogin_Dialog = 2131165185;
        public static final int DJ_Dialog = 2131165186;
        public static final int DJ_Transparent = 2131165187;
        public static final int dj_style_dialog_loading_transparent = 2131165188;
        public static final int dj_style_theme_transparent = 2131165189;
    }

    public static final class layout {
        public static final int activity_privacy = 2131034112;
        public static final int dialog_box1 = 2131034113;
        public static final int dj_dialog_tips_layout = 2131034114;
        public static final int dj_gamet_float_activity = 2131034115;
        public static final int dj_gamet_login_activity = 2131034116;
        public static final int dj_gamet_login_more_account_listview = 2131034117;
        public static final int dj_gamet_pay_activity = 2131034118;
        public static final int dj_login_notice_layout = 2131034119;
        public static final int dj_msg_bar_layout = 2131034120;
        public static final int dj_privacy_policy_layout = 2131034121;
        public static final int ledi_load_dialog = 2131034122;
        public static final int webview = 2131034123;
    }

    public static final class id {
        public static final int agree = 2130968576;
        public static final int btn_sure = 2130968577;
        public static final int demo_delect_account = 2130968638;
        public static final int demo_dialog_title_layout = 2130968639;
        public static final int demo_edit_user = 2130968640;
        public static final int demo_line = 2130968641;
        public static final int demo_login_account_list = 2130968642;
        public static final int demo_login_account_more_btn = 2130968643;
        public static final int demo_login_btn = 2130968644;
        public static final int demo_logout_btn = 2130968645;
        public static final int demo_pay_cancel_btn = 2130968646;
        public static final int demo_pay_fail_btn = 2130968647;
        public static final int demo_pay_success_btn = 2130968648;
        public static final int demo_pay_title = 2130968649;
        public static final int demo_role_info = 2130968650;
        public static final int demo_switch_user_btn = 2130968651;
        public static final int demo_title = 2130968652;
        public static final int demo_user_info = 2130968653;
        public static final int dj_btn_action = 2130968594;
        public static final int dj_btn_action_with_icon = 2130968595;
        public static final int dj_dialog_tips_content_tv = 2130968596;
        public static final int dj_dialog_tips_negative_btn = 2130968597;
        public static final int dj_dialog_tips_positive_btn = 2130968598;
        public static final int dj_dialog_tips_title_tv = 2130968599;
        public static final int dj_iv_icon = 2130968600;
        public static final int dj_message_bar_layout = 2130968601;
        public static final int dj_privacy_policy_agree_btn = 2130968602;
        public static final int dj_privacy_policy_btn_rl = 2130968603;
        public static final int dj_privacy_policy_cancel_btn = 2130968604;
        public static final int dj_privacy_policy_rl = 2130968605;
        public static final int dj_privacy_policy_web_back_img = 2130968606;
        public static final int dj_privacy_policy_web_id = 2130968607;
        public static final int dj_privacy_policy_web_title_tv = 2130968608;
        public static final int dj_tv_message = 2130968609;
        public static final int dj_tv_title = 2130968610;
        public static final int dj_user_notice_back_btn = 2130968611;
        public static final int dj_user_notice_confirm_btn = 2130968612;
        public static final int dj_user_notice_content_rl = 2130968613;
        public static final int dj_user_notice_head_rl = 2130968614;
        public static final int mzcontent = 2130968615;
        public static final int progressBar1 = 2130968617;
        public static final int reject = 2130968618;
        public static final int tv_content = 2130968619;
        public static final int version_title = 2130968747;
        public static final int webview = 2130968621;
        public static final int pay_name = 2130968708;
    }

    public static final class drawable {
        public static final int btn_check = 2130903040;
        public static final int btn_nocheck = 2130903041;
        public static final int btn_style = 2130903042;
        public static final int check_top = 2130903043;
        public static final int dj_btn_bg_blue = 2130903044;
        public static final int dj_btn_bg_shape_tran = 2130903045;
        public static final int dj_btn_bg_tran = 2130903046;
        public static final int dj_common_back_circle = 2130903047;
        public static final int dj_common_close_icon = 2130903048;
        public static final int dj_gamet_account_delect = 2130903049;
        public static final int dj_gamet_account_login = 2130903050;
        public static final int dj_gamet_account_more = 2130903051;
        public static final int dj_gamet_activity_bg = 2130903052;
        public static final int dj_gamet_edittext_bg = 2130903053;
        public static final int dj_gamet_edittext_normal_bg = 2130903054;
        public static final int dj_gamet_float_dark = 2130903055;
        public static final int dj_gamet_float_dark_left = 2130903056;
        public static final int dj_gamet_float_dark_right = 2130903057;
        public static final int dj_gamet_float_light = 2130903058;
        public static final int dj_gamet_float_no_transparent = 2130903059;
        public static final int dj_gamet_login_btn_bg = 2130903060;
        public static final int dj_login_layout_bg = 2130903061;
        public static final int dj_ui_loading_animated = 2130903062;
        public static final int dj_ui_loading_img = 2130903063;
        public static final int dj_ui_radian_layout_bg = 2130903064;
        public static final int icon = 2130903065;
        public static final int ledi_load_dialog_bg = 2130903066;
        public static final int type = 2130903067;
        public static final int x7_btn_bg = 2130903068;
        public static final int x7_ic_launcher = 2130903069;
    }

    public static final class color {
        public static final int colorAccent = 2130837504;
        public static final int colorPrimary = 2130837505;
        public static final int colorPrimaryDark = 2130837506;
    }

    public static final class anim {
        public static final int dj_interpolator_slight_anticipate = 2130771968;
        public static final int dj_interpolator_slight_overshoot = 2130771969;
        public static final int dj_slide_in_from_bottom = 2130771970;
        public static final int dj_slide_in_from_top = 2130771971;
        public static final int dj_slide_out_to_bottom = 2130771972;
        public static final int dj_slide_out_to_top = 2130771973;
    }
}
