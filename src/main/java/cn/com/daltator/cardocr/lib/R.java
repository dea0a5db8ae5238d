package cn.com.daltator.cardocr.lib;

public final class R {

    public static final class color {
        public static final int grep = 2131624039;
        public static final int loading_dialog_bg = 2131624082;
        public static final int white = 2131624168;
    }

    public static final class drawable {
        public static final int dialog_btn_white = 2130837647;
        public static final int dialog_btn_white_left = 2130837648;
        public static final int dialog_btn_white_right = 2130837649;
        public static final int dialog_white_bg = 2130837650;
        public static final int progress_back = 2130837960;
        public static final int progress_bar = 2130837961;
        public static final int take_picture_circle = 2130838005;
        public static final int view_border_white_shape4 = 2130838016;
    }

    public static final class id {
        public static final int btn_back = 2131755273;
        public static final int btn_take = 2131755274;
        public static final int btn_take_picture = 2131756415;
        public static final int camera_surfaceView = 2131755557;
        public static final int content = 2131755949;
        public static final int dialog_view = 2131756430;
        public static final int image_back = 2131756414;
        public static final int layout_root = 2131755556;
        public static final int layout_title = 2131755948;
        public static final int lin_bottom = 2131755951;
        public static final int line_bottom = 2131755950;
        public static final int line_btn = 2131755953;
        public static final int ll_main = 2131755947;
        public static final int message = 2131755877;
        public static final int negativeButton = 2131755954;
        public static final int positiveButton = 2131755952;
        public static final int text = 2131755978;
        public static final int title = 2131755114;
        public static final int txt_title = 2131756416;
        public static final int view_border = 2131756417;
    }

    public static final class layout {
        public static final int activity_coustom = 2130968623;
        public static final int activity_ocr_capture_camera_preview = 2130968677;
        public static final int dialog_common = 2130968768;
        public static final int layout_coustom = 2130968918;
        public static final int loading_dialog = 2130968926;
    }

    public static final class mipmap {
        public static final int icon_back_white = 2130903175;
    }

    public static final class string {
        public static final int app_name = 2131296591;
        public static final int card_cert_fail = 2131296598;
        public static final int card_certing = 2131296599;
        public static final int config_error = 2131296602;
        public static final int help = 2131296608;
        public static final int no_permissions = 2131296615;
        public static final int quit = 2131296632;
        public static final int server_error = 2131296635;
        public static final int settings = 2131296636;
        public static final int string_help_text = 2131296637;
        public static final int txt_address = 2131296648;
        public static final int txt_bank_card_title = 2131296649;
        public static final int txt_bank_info = 2131296650;
        public static final int txt_brand_model = 2131296651;
        public static final int txt_card_name = 2131296652;
        public static final int txt_card_number = 2131296653;
        public static final int txt_card_type = 2131296654;
        public static final int txt_certificate_number = 2131296655;
        public static final int txt_date_birth = 2131296656;
        public static final int txt_driving_license_jiashi_title = 2131296657;
        public static final int txt_driving_license_xingshi_title = 2131296658;
        public static final int txt_effective_date = 2131296659;
        public static final int txt_engine_number = 2131296660;
        public static final int txt_function = 2131296661;
        public static final int txt_gender = 2131296662;
        public static final int txt_id_card_title = 2131296663;
        public static final int txt_id_card_title2 = 2131296664;
        public static final int txt_identify_code = 2131296665;
        public static final int txt_license_number = 2131296666;
        public static final int txt_ling_opening_date = 2131296667;
        public static final int txt_master = 2131296668;
        public static final int txt_name = 2131296669;
        public static final int txt_nationality = 2131296670;
        public static final int txt_opening_date = 2131296671;
        public static final int txt_quasi_driving_type = 2131296672;
        public static final int txt_registration_date = 2131296673;
        public static final int txt_start_date = 2131296674;
        public static final int txt_vehicle_type = 2131296675;
    }

    public static final class style {
        public static final int AppTheme_Fullscreen = 2131427395;
        public static final int Dialog = 2131427556;
        public static final int loading_dialog = 2131427742;
    }
}
