package com.example.networkscanner;

public final class R {

    public static final class anim {
        public static int blink = 2130771980;
        public static int item_fall_down = 2130771998;
        public static int layout_animation_fall_down = 2130771999;

        private anim() {
        }
    }

    public static final class array {
        public static int network_scan_modes = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int colorPrimary = 2130968860;
        public static int colorSecondary = 2130968869;
        public static int colorTextPrimary = 2130968889;

        private attr() {
        }
    }

    public static final class color {
        public static int Textcolor = 2131099648;
        public static int background_color_dialog = 2131099678;
        public static int black = 2131099683;
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryAssasins = 2131099699;
        public static int colorPrimaryNaviraland = 2131099700;
        public static int colorPrimaryRacing = 2131099701;
        public static int colorPrimaryRed = 2131099702;
        public static int colorPrimaryRose = 2131099703;
        public static int colorPrimaryVert = 2131099704;
        public static int colorSecondary = 2131099705;
        public static int colorSecondaryAssasins = 2131099706;
        public static int colorSecondaryNaviraland = 2131099707;
        public static int colorSecondaryRacing = 2131099708;
        public static int colorSecondaryRed = 2131099709;
        public static int colorSecondaryRose = 2131099710;
        public static int colorSecondaryVert = 2131099711;
        public static int colorTablayoutPrimary = 2131099712;
        public static int colorTextPrimary = 2131099713;
        public static int colorTextPrimaryAssasins = 2131099714;
        public static int colorTextPrimaryNaviraland = 2131099715;
        public static int colorTextPrimaryRacing = 2131099716;
        public static int colorTextPrimaryRed = 2131099717;
        public static int colorTextPrimaryRose = 2131099718;
        public static int colorTextPrimaryVert = 2131099719;
        public static int colorbackground = 2131099720;
        public static int dark_yellow = 2131099732;
        public static int darkred = 2131099733;
        public static int dialog_background = 2131099772;
        public static int green = 2131099781;
        public static int griser = 2131099782;
        public static int ic_launcher_background = 2131099785;
        public static int my_custom_blue = 2131100410;
        public static int red = 2131100421;
        public static int warning = 2131100436;
        public static int white = 2131100437;
        public static int yellow = 2131100438;

        private color() {
        }
    }

    public static final class drawable {
        public static int affich_background = 2131230840;
        public static int baseline_settings = 2131230843;
        public static int gradient_button = 2131230878;
        public static int gradient_rounded_bg = 2131230879;
        public static int ic_back = 2131230881;
        public static int ic_ble = 2131230882;
        public static int ic_content_copy = 2131230891;
        public static int ic_delete_black_24 = 2131230892;
        public static int ic_dot_indicator = 2131230893;
        public static int ic_edit_black_24 = 2131230894;
        public static int ic_help = 2131230895;
        public static int ic_launcher_background = 2131230897;
        public static int ic_launcher_foreground = 2131230898;
        public static int ic_more_option = 2131230902;
        public static int ic_more_vert = 2131230903;
        public static int ic_nfc = 2131230908;
        public static int ic_qr_code = 2131230909;
        public static int ic_save = 2131230910;
        public static int ic_simulate_black_24 = 2131230912;
        public static int ic_stat_bluetooth_error = 2131230913;
        public static int ic_stat_bluetooth_found = 2131230914;
        public static int ic_stat_bluetooth_search = 2131230915;
        public static int ic_storage_black_24 = 2131230916;
        public static int ic_visibility_black_24 = 2131230917;
        public static int level_background = 2131230918;
        public static int logo = 2131230919;
        public static int rounded_background = 2131230993;
        public static int yellow_rounded_background = 2131230997;

        private drawable() {
        }
    }

    public static final class id {
        public static int LoptionBLEAdvertise = 2131296261;
        public static int LoptionFindDevice = 2131296262;
        public static int LoptionNFC = 2131296263;
        public static int LoptionSave = 2131296264;
        public static int Loptionhelp = 2131296265;
        public static int MoreOptionButton = 2131296267;
        public static int addTagButton = 2131296333;
        public static int adresseipEditText = 2131296336;
        public static int adresseiplayout = 2131296337;
        public static int adresseiptext = 2131296338;
        public static int appBarLayout = 2131296348;
        public static int backButton = 2131296356;
        public static int back_button = 2131296357;
        public static int bluetoothDurationLayout = 2131296364;
        public static int bluetooth_devices_list = 2131296365;
        public static int bluetoothscandirectCheckBox = 2131296366;
        public static int bluetoothscanmacroCheckBox = 2131296367;
        public static int btnCloseIaResponse = 2131296373;
        public static int btnContinue = 2131296374;
        public static int btnCopyIaResponse = 2131296375;
        public static int btnIaNames = 2131296376;
        public static int btnIaQuestion = 2131296377;
        public static int btnIaSummary = 2131296378;
        public static int btnStart = 2131296379;
        public static int btnSubmit = 2131296380;
        public static int btn_copy_key = 2131296381;
        public static int btn_download_macro = 2131296382;
        public static int btn_remove_license = 2131296383;
        public static int btn_toggle_key = 2131296384;
        public static int btn_uninstall_macro = 2131296385;
        public static int btn_update_macro = 2131296386;
        public static int close_button = 2131296408;
        public static int connectSessionButton = 2131296413;
        public static int connectTimeTextView = 2131296414;
        public static int connectUrlTextView = 2131296415;
        public static int copyErrorButton = 2131296423;
        public static int copySessionIdButton = 2131296424;
        public static int copyTagButton = 2131296425;
        public static int copyUrlButton = 2131296426;
        public static int createSessionButton = 2131296430;
        public static int deleteButton = 2131296441;
        public static int detailCountText = 2131296449;
        public static int detailLayout = 2131296450;
        public static int detailRecyclerView = 2131296451;
        public static int developper_switch = 2131296452;
        public static int deviceCountTextView = 2131296453;
        public static int deviceInfoLayout = 2131296454;
        public static int deviceIp = 2131296455;
        public static int deviceIpTextView = 2131296456;
        public static int deviceMac = 2131296457;
        public static int deviceMacTextView = 2131296458;
        public static int deviceName = 2131296459;
        public static int deviceNameTextView = 2131296460;
        public static int deviceRecyclerView = 2131296461;
        public static int dialogMessage = 2131296462;
        public static int dialogTitle = 2131296463;
        public static int dialogsousmessage = 2131296465;
        public static int dotIndicator = 2131296473;
        public static int editTagButton = 2131296488;
        public static int emptyView = 2131296493;
        public static int errorLayout = 2131296498;
        public static int errorText = 2131296499;
        public static int errorTextView = 2131296500;
        public static int finalStatutextView = 2131296509;
        public static int headerContainer = 2131296531;
        public static int header_bar = 2131296532;
        public static int help_webview = 2131296534;
        public static int homeScrollView = 2131296539;
        public static int iaButtonsContainer = 2131296543;
        public static int iaProgressBar = 2131296544;
        public static int iaResponseContainer = 2131296545;
        public static int iaSectionCard = 2131296546;
        public static int iconBLEAdvertise = 2131296548;
        public static int iconFindDevice = 2131296549;
        public static int iconNFC = 2131296550;
        public static int iconSave = 2131296551;
        public static int iconhelp = 2131296554;
        public static int inputContainer = 2131296563;
        public static int inputKey = 2131296564;
        public static int ipInfoView = 2131296567;
        public static int ipLookupButton = 2131296568;
        public static int ipLookupEditText = 2131296569;
        public static int ipLookupLayout = 2131296570;
        public static int ipLookupResultTextView = 2131296571;
        public static int ipTextView = 2131296572;
        public static int languageTextView = 2131296578;
        public static int levelContainer = 2131296583;
        public static int levelIndicator = 2131296584;
        public static int licenseExpiration = 2131296585;
        public static int licenseType = 2131296586;
        public static int license_card = 2131296587;
        public static int license_edition_text = 2131296588;
        public static int license_expiration_text = 2131296589;
        public static int license_key_text = 2131296590;
        public static int license_user_text = 2131296591;
        public static int loadingContainer = 2131296598;
        public static int loadingIndicator = 2131296599;
        public static int lockButton = 2131296600;
        public static int loginView = 2131296601;
        public static int logoButton = 2131296602;
        public static int logoImage = 2131296603;
        public static int logoutButton = 2131296604;
        public static int macro_buttons_layout = 2131296606;
        public static int macro_installed_layout = 2131296607;
        public static int macro_loading_layout = 2131296608;
        public static int macro_status_text = 2131296609;
        public static int mainLayout = 2131296610;
        public static int mainView = 2131296611;
        public static int manageView = 2131296612;
        public static int manualTagNameInput = 2131296613;
        public static int manualTagUidInput = 2131296614;
        public static int mdnsDurationLayout = 2131296640;
        public static int mdnsScanDurationEditText = 2131296641;
        public static int menuButton = 2131296642;
        public static int moreOptionsButton = 2131296652;
        public static int mple_text = 2131296654;
        public static int networkScanModeSpinner = 2131296686;
        public static int nfcErrorTextView = 2131296690;
        public static int nfcStatusTextView = 2131296691;
        public static int nfcTabLayout = 2131296692;
        public static int nfcTagInfoTextView = 2131296693;
        public static int offMonitorButton = 2131296703;
        public static int onMonitorButton = 2131296706;
        public static int openButton = 2131296707;
        public static int optionBLEAdvertise = 2131296722;
        public static int optionFindDevice = 2131296723;
        public static int optionNFC = 2131296724;
        public static int optionSave = 2131296725;
        public static int optionhelp = 2131296726;
        public static int pageTitleTextView = 2131296731;
        public static int pagesRecyclerView = 2131296732;
        public static int platformTextView = 2131296744;
        public static int protext = 2131296750;
        public static int readView = 2131296753;
        public static int refreshButton = 2131296755;
        public static int resolutionTextView = 2131296757;
        public static int ringButton = 2131296763;
        public static int rootLayout = 2131296764;
        public static int rssiTextView = 2131296767;
        public static int saveButton = 2131296769;
        public static int saveTagButton = 2131296770;
        public static int savedTagName = 2131296773;
        public static int savedTagUid = 2131296774;
        public static int savedTagsRecyclerView = 2131296775;
        public static int savesRecyclerView = 2131296776;
        public static int scanButton = 2131296779;
        public static int scanDurationEditText = 2131296780;
        public static int scanParamsLayout = 2131296781;
        public static int scanSubtitle = 2131296782;
        public static int scanTitle = 2131296783;
        public static int scanner_status_text = 2131296784;
        public static int scrollView = 2131296789;
        public static int sessionIdTextView = 2131296804;
        public static int settingsButton = 2131296805;
        public static int settings_title = 2131296806;
        public static int showQrButton = 2131296812;
        public static int simulateButton = 2131296814;
        public static int simulateNameInput = 2131296815;
        public static int simulateTagButton = 2131296816;
        public static int simulateUidInput = 2131296817;
        public static int simulateView = 2131296818;
        public static int sleepButton = 2131296822;
        public static int ssdpDurationLayout = 2131296840;
        public static int ssdpScanDurationEditText = 2131296841;
        public static int startScanButton = 2131296845;
        public static int start_scan_button = 2131296848;
        public static int statusTextView = 2131296851;
        public static int stopButton = 2131296853;
        public static int stopScanButton = 2131296854;
        public static int successContainer = 2131296858;
        public static int successMessage = 2131296859;
        public static int swuitchindicator = 2131296861;
        public static int tabLayout = 2131296862;
        public static int tagNameInput = 2131296864;
        public static int targetInfoLayout = 2131296880;
        public static int targetMacTextView = 2131296881;
        public static int targetNameTextView = 2131296882;
        public static int targetTypeSpinner = 2131296883;
        public static int targetValueEditText = 2131296884;
        public static int textError = 2131296889;
        public static int textView3 = 2131296894;
        public static int textView_version = 2131296895;
        public static int theme_assasin = 2131296905;
        public static int theme_default = 2131296906;
        public static int theme_green = 2131296907;
        public static int theme_group = 2131296908;
        public static int theme_naviraland = 2131296909;
        public static int theme_pink = 2131296910;
        public static int theme_racing = 2131296911;
        public static int theme_red = 2131296912;
        public static int timeoutMinutesEditText = 2131296914;
        public static int titleTextView = 2131296917;
        public static int totalDevicesFoundTextView = 2131296922;
        public static int tvIaResponse = 2131296932;
        public static int userAgentLabel = 2131296938;
        public static int userAgentTextView = 2131296939;
        public static int version_text = 2131296940;
        public static int wakeOnLanButton = 2131296951;
        public static int welcomeContainer = 2131296952;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bluetooth_scanner = 2131492892;
        public static int activity_control = 2131492893;
        public static int activity_help = 2131492894;
        public static int activity_main = 2131492895;
        public static int activity_nfc = 2131492896;
        public static int activity_save = 2131492897;
        public static int activity_session = 2131492898;
        public static int activity_start = 2131492899;
        public static int activity_tracer = 2131492900;
        public static int dialog_manual_add_tag = 2131492917;
        public static int dialog_more_options = 2131492918;
        public static int dialog_pro = 2131492919;
        public static int dialog_save_tag = 2131492920;
        public static int dialog_settings = 2131492921;
        public static int item_device = 2131492924;
        public static int item_page = 2131492925;
        public static int item_saved_scan = 2131492926;
        public static int item_saved_tag = 2131492927;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int app_version = 2131755037;
        public static int bluetooth_tuto_text = 2131755039;
        public static int bluetooth_warning_text = 2131755040;
        public static int scan_time_initial_text = 2131755189;
        public static int text_pro_version = 2131755197;
        public static int welcome_text = 2131755198;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_NetworkScanner = 2131820664;
        public static int Theme_NetworkScanner = 2131821170;
        public static int Theme_NetworkScanner_assasins = 2131821171;
        public static int Theme_NetworkScanner_naviraland = 2131821172;
        public static int Theme_NetworkScanner_racing = 2131821173;
        public static int Theme_NetworkScanner_red = 2131821174;
        public static int Theme_NetworkScanner_rose = 2131821175;
        public static int Theme_NetworkScanner_vert = 2131821176;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951618;
        public static int nfc_tech_filter = 2131951619;

        private xml() {
        }
    }

    private R() {
    }
}
