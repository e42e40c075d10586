package cn.com.daltator.cardocr.lib;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_ocr_capture_camera_preview = 2131427380;
        public static final int layout_coustom = 2131427521;
        public static final int dialog_common = 2131427418;
        public static final int activity_coustom = 2131427369;
        public static final int loading_dialog = 2131427554;

        private layout() {
        }

    }

    public static final class color {
        public static final int grep = 2131034241;
        public static final int white = 2131034916;
        public static final int loading_dialog_bg = 2131034279;

        private color() {
        }

    }

    public static final class style {
        public static final int AppTheme_Fullscreen = 2131820556;
        public static final int Dialog = 2131820828;
        public static final int loading_dialog = 2131821605;

        private style() {
        }

    }

    public static final class drawable {
        public static final int progress_back = 2131165457;
        public static final int progress_bar = 2131165458;
        public static final int take_picture_circle = 2131165563;
        public static final int dialog_btn_white = 2131165347;
        public static final int view_border_white_shape4 = 2131165610;
        public static final int dialog_btn_white_left = 2131165348;
        public static final int dialog_btn_white_right = 2131165349;
        public static final int dialog_white_bg = 2131165350;

        private drawable() {
        }

    }

    public static final class string {
        public static final int app_name = 2131755050;
        public static final int txt_bank_card_title = 2131755544;
        public static final int txt_id_card_title = 2131755597;
        public static final int txt_id_card_title2 = 2131755598;
        public static final int txt_name = 2131755619;
        public static final int txt_gender = 2131755592;
        public static final int txt_date_birth = 2131755574;
        public static final int txt_nationality = 2131755622;
        public static final int txt_address = 2131755542;
        public static final int txt_certificate_number = 2131755561;
        public static final int txt_effective_date = 2131755582;
        public static final int txt_function = 2131755591;
        public static final int txt_master = 2131755615;
        public static final int card_cert_fail = 2131755083;
        public static final int card_certing = 2131755084;
        public static final int txt_engine_number = 2131755587;
        public static final int txt_brand_model = 2131755551;
        public static final int txt_card_name = 2131755557;
        public static final int txt_card_number = 2131755558;
        public static final int txt_card_type = 2131755559;
        public static final int txt_bank_info = 2131755545;
        public static final int string_help_text = 2131755527;
        public static final int txt_identify_code = 2131755601;
        public static final int help = 2131755178;
        public static final int quit = 2131755451;
        public static final int server_error = 2131755473;
        public static final int no_permissions = 2131755328;
        public static final int settings = 2131755482;
        public static final int config_error = 2131755098;
        public static final int txt_driving_license_xingshi_title = 2131755577;
        public static final int txt_driving_license_jiashi_title = 2131755576;
        public static final int txt_license_number = 2131755611;
        public static final int txt_quasi_driving_type = 2131755632;
        public static final int txt_opening_date = 2131755627;
        public static final int txt_start_date = 2131755639;
        public static final int txt_vehicle_type = 2131755642;
        public static final int txt_registration_date = 2131755633;
        public static final int txt_ling_opening_date = 2131755612;

        private string() {
        }

    }

    public static final class mipmap {
        public static final int icon_back_white = 2131558453;

        private mipmap() {
        }

    }

    public static final class Id {
        public static final int camera_surfaceView = 2131230930;
        public static final int layout_root = 2131231249;
        public static final int layout_title = 2131231254;
        public static final int image_back = 2131231130;
        public static final int btn_back = 2131230901;
        public static final int lin_bottom = 2131231269;
        public static final int ll_main = 2131231288;
        public static final int btn_take_picture = 2131230923;
        public static final int btn_take = 2131230922;
        public static final int text = 2131231624;
        public static final int view_border = 2131231878;
        public static final int title = 2131231648;
        public static final int message = 2131231341;
        public static final int content = 2131230974;
        public static final int line_bottom = 2131231275;
        public static final int line_btn = 2131231276;
        public static final int negativeButton = 2131231388;
        public static final int positiveButton = 2131231429;
        public static final int dialog_view = 2131231005;
        public static final int txt_title = 2131231806;

        private Id() {
        }

    }

}
