package com.zalritor.transactauth;

public final class R {
    public static final class color {
        public static final int certIssuerTitle = 2131099735;
        public static final int dialogButtonText = 2131099791;
        public static final int dialogErrorText = 2131099792;
        public static final int dialogMessageText = 2131099793;
        public static final int dialogMessageTextSecondChoice = 2131099794;
        public static final int dialogPinEditText = 2131099795;
        public static final int dialogProgress = 2131099796;
        public static final int dialogRadioButton = 2131099797;
        public static final int dialogTitleText = 2131099798;
        public static final int msal_loading = 2131100444;
    }

    public static final class dimen {
        public static final int http_auth_dialog_padding_bottom = 2131165431;
        public static final int http_auth_dialog_padding_left = 2131165432;
        public static final int http_auth_dialog_padding_right = 2131165433;
        public static final int http_auth_dialog_padding_top = 2131165434;
    }

    public static final class drawable {
        public static final int cursor_color = 2131230897;
    }

    public static final class id {
        public static final int LinearLayout1 = 2131361797;
        public static final int common_auth_webview = 2131362098;
        public static final int common_auth_webview_progressbar = 2131362099;
        public static final int dual_screen_content = 2131362183;
        public static final int dual_screen_empty_view = 2131362184;
        public static final int dual_screen_layout = 2131362185;
        public static final int editPassword = 2131362191;
        public static final int editUserName = 2131362192;
        public static final int errorTextView = 2131362206;
        public static final int horizontal_guideline = 2131362266;
        public static final int issuerText = 2131362314;
        public static final int pinEditText = 2131362535;
        public static final int progressBar = 2131362549;
        public static final int radioButton = 2131362559;
        public static final int subjectText = 2131362704;
        public static final int txtManifest = 2131362789;
        public static final int txtManifestLabel = 2131362790;
        public static final int txtPackageLabel = 2131362791;
        public static final int txtPackageName = 2131362792;
        public static final int txtRedirect = 2131362793;
        public static final int txtRedirectLabel = 2131362794;
        public static final int txtSignature = 2131362795;
        public static final int txtSignatureLabel = 2131362796;
        public static final int txtTitle = 2131362797;
        public static final int vertical_guideline = 2131362809;
    }

    public static final class layout {
        public static final int broker_helper = 2131558439;
        public static final int certificate_row_layout = 2131558445;
        public static final int common_activity_authentication = 2131558446;
        public static final int dual_screen_layout = 2131558464;
        public static final int http_auth_dialog = 2131558499;
        public static final int nfc_loading_layout = 2131558571;
        public static final int pin_textview_layout = 2131558580;
    }

    public static final class raw {
        public static final int msal_default_config = 2131886082;
        public static final int msal_native_auth_default_config = 2131886083;
        public static final int msal_ppe_default_config = 2131886084;
    }

    public static final class string {
        public static final int app_loading = 2131951711;
        public static final int broker_helper_manifest = 2131951756;
        public static final int broker_helper_package = 2131951757;
        public static final int broker_helper_redirect = 2131951758;
        public static final int broker_helper_signature = 2131951759;
        public static final int broker_helper_title = 2131951760;
        public static final int broker_processing = 2131951761;
        public static final int http_auth_dialog_cancel = 2131952048;
        public static final int http_auth_dialog_login = 2131952049;
        public static final int http_auth_dialog_password = 2131952050;
        public static final int http_auth_dialog_title = 2131952051;
        public static final int http_auth_dialog_username = 2131952052;
        public static final int qr_code_rationale_allow = 2131952399;
        public static final int qr_code_rationale_block = 2131952400;
        public static final int qr_code_rationale_header = 2131952401;
        public static final int qr_code_rationale_message = 2131952402;
        public static final int smartcard_cert_dialog_negative_button = 2131952498;
        public static final int smartcard_cert_dialog_positive_button = 2131952499;
        public static final int smartcard_cert_dialog_title = 2131952500;
        public static final int smartcard_early_unplug_dialog_message = 2131952501;
        public static final int smartcard_early_unplug_dialog_title = 2131952502;
        public static final int smartcard_error_dialog_positive_button = 2131952503;
        public static final int smartcard_general_error_dialog_message = 2131952504;
        public static final int smartcard_general_error_dialog_title = 2131952505;
        public static final int smartcard_max_attempt_dialog_message = 2131952506;
        public static final int smartcard_max_attempt_dialog_title = 2131952507;
        public static final int smartcard_nfc_diff_connected_message = 2131952508;
        public static final int smartcard_nfc_diff_connected_positive_button = 2131952509;
        public static final int smartcard_nfc_diff_connected_title = 2131952510;
        public static final int smartcard_nfc_loading_dialog_message = 2131952511;
        public static final int smartcard_nfc_loading_dialog_title = 2131952512;
        public static final int smartcard_nfc_prompt_dialog_message = 2131952513;
        public static final int smartcard_nfc_prompt_dialog_negative_button = 2131952514;
        public static final int smartcard_nfc_prompt_dialog_title = 2131952515;
        public static final int smartcard_nfc_reminder_dialog_message = 2131952516;
        public static final int smartcard_nfc_reminder_dialog_positive_button = 2131952517;
        public static final int smartcard_nfc_reminder_dialog_title = 2131952518;
        public static final int smartcard_no_cert_dialog_message = 2131952519;
        public static final int smartcard_no_cert_dialog_title = 2131952520;
        public static final int smartcard_pin_dialog_error_message = 2131952521;
        public static final int smartcard_pin_dialog_message = 2131952522;
        public static final int smartcard_pin_dialog_negative_button = 2131952523;
        public static final int smartcard_pin_dialog_positive_button = 2131952524;
        public static final int smartcard_pin_dialog_title = 2131952525;
        public static final int smartcard_pin_layout_edittext_hint = 2131952526;
        public static final int smartcard_prompt_dialog_message = 2131952527;
        public static final int smartcard_prompt_dialog_negative_button = 2131952528;
        public static final int smartcard_prompt_dialog_title = 2131952529;
        public static final int smartcard_removal_prompt_dialog_positive_button = 2131952530;
        public static final int smartcard_removal_prompt_dialog_title = 2131952531;
        public static final int user_choice_dialog_negative_button = 2131952658;
        public static final int user_choice_dialog_on_device_name = 2131952659;
        public static final int user_choice_dialog_positive_button = 2131952660;
        public static final int user_choice_dialog_smartcard_name = 2131952661;
        public static final int user_choice_dialog_title = 2131952662;
    }

    public static final class style {
        public static final int CertAlertDialogTheme = 2132017482;
        public static final int ErrorAlertDialogTheme = 2132017491;
        public static final int TitleOnlyAlertDialogTheme = 2132018009;
        public static final int UserChoiceAlertDialogTheme = 2132018016;
    }
}
