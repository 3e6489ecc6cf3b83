package com.mivabex.mudsheet;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static int click_remove_id = 2130837574;
        public static int collapsed_height = 2130837579;
        public static int drag_enabled = 2130837611;
        public static int drag_handle_id = 2130837612;
        public static int drag_scroll_start = 2130837613;
        public static int drag_start_mode = 2130837614;
        public static int drop_animation_duration = 2130837618;
        public static int fling_handle_id = 2130837626;
        public static int float_alpha = 2130837627;
        public static int float_background_color = 2130837628;
        public static int max_drag_scroll_speed = 2130837681;
        public static int remove_animation_duration = 2130837710;
        public static int remove_enabled = 2130837711;
        public static int remove_mode = 2130837712;
        public static int slide_shuffle_speed = 2130837725;
        public static int sort_enabled = 2130837726;
        public static int track_drag_sort = 2130837784;
        public static int use_default_controller = 2130837786;
    }
    public static final class color {
        private color() {}
        public static int activity_background = 2130968602;
        public static int activity_functionpressed = 2130968603;
        public static int activity_list_divider = 2130968604;
        public static int activity_title_background = 2130968605;
        public static int activity_white = 2130968606;
        public static int clickable = 2130968623;
        public static int defaultfont = 2130968624;
        public static int text_output = 2130968669;
    }
    public static final class dimen {
        private dimen() {}
        public static int activity_horizontal_margin = 2131034187;
        public static int activity_title_fontsize = 2131034188;
        public static int activity_title_height = 2131034189;
        public static int activity_vertical_margin = 2131034190;
        public static int button_fontsize = 2131034191;
        public static int list_item_function_fontsize = 2131034208;
        public static int list_item_group_fontsize = 2131034209;
    }
    public static final class drawable {
        private drawable() {}
        public static int ad_0 = 2131099732;
        public static int back = 2131099733;
        public static int back_pressed = 2131099734;
        public static int btn_calculate = 2131099735;
        public static int btn_calculate_pressed = 2131099736;
        public static int btn_cancel = 2131099737;
        public static int btn_cancel_pressed = 2131099738;
        public static int btn_clear = 2131099739;
        public static int btn_clear_pressed = 2131099740;
        public static int btn_default = 2131099741;
        public static int btn_default_pressed = 2131099742;
        public static int btn_ok = 2131099743;
        public static int btn_ok_pressed = 2131099744;
        public static int calculate_id = 2131099745;
        public static int checked = 2131099746;
        public static int color_function = 2131099747;
        public static int delete = 2131099748;
        public static int description = 2131099749;
        public static int description_pressed = 2131099750;
        public static int expand = 2131099751;
        public static int facebook = 2131099752;
        public static int group_0 = 2131099753;
        public static int group_1 = 2131099754;
        public static int group_10 = 2131099755;
        public static int group_2 = 2131099756;
        public static int group_3 = 2131099757;
        public static int group_4 = 2131099758;
        public static int group_5 = 2131099759;
        public static int group_6 = 2131099760;
        public static int group_7 = 2131099761;
        public static int group_8 = 2131099762;
        public static int group_9 = 2131099763;
        public static int ic_action_search = 2131099764;
        public static int ic_launcher = 2131099771;
        public static int img_btn_back = 2131099772;
        public static int img_btn_calculate = 2131099773;
        public static int img_btn_cancel = 2131099774;
        public static int img_btn_clear = 2131099775;
        public static int img_btn_default = 2131099776;
        public static int img_btn_description = 2131099777;
        public static int img_btn_ok = 2131099778;
        public static int img_btn_option = 2131099779;
        public static int img_btn_save = 2131099780;
        public static int img_btn_search = 2131099781;
        public static int img_splash = 2131099782;
        public static int img_splash_land = 2131099783;
        public static int linearlayout = 2131099784;
        public static int linkedin = 2131099785;
        public static int next = 2131099786;
        public static int noexpand = 2131099787;
        public static int pageindex1 = 2131099800;
        public static int pageindex2 = 2131099801;
        public static int pvi_logo = 2131099802;
        public static int quick_fill = 2131099803;
        public static int save = 2131099804;
        public static int save_disable = 2131099805;
        public static int save_pressed = 2131099806;
        public static int search = 2131099807;
        public static int search_frame = 2131099808;
        public static int search_pressed = 2131099809;
        public static int search_top_background = 2131099810;
        public static int setting = 2131099811;
        public static int setting_pressed = 2131099812;
        public static int text_search = 2131099813;
        public static int tick = 2131099814;
        public static int top_background = 2131099817;
        public static int twitter = 2131099818;
        public static int uncheck = 2131099819;
        public static int youtube = 2131099820;
    }
    public static final class id {
        private id() {}
        public static int FunctionsListView = 2131165187;
        public static int InputListView = 2131165188;
        public static int MenuListView = 2131165190;
        public static int OutputListView = 2131165191;
        public static int SearchListView = 2131165194;
        public static int SubListView = 2131165195;
        public static int action_settings = 2131165245;
        public static int btnCalculate = 2131165257;
        public static int btnCalculateId = 2131165258;
        public static int btnCancel = 2131165259;
        public static int btnClear = 2131165260;
        public static int btnDefault = 2131165261;
        public static int btnLater = 2131165262;
        public static int btnLeft = 2131165263;
        public static int btnOK = 2131165264;
        public static int btnPipeDensityDefault = 2131165265;
        public static int btnRight = 2131165266;
        public static int btnUnitConversionCalculate = 2131165267;
        public static int clickRemove = 2131165274;
        public static int editCount = 2131165286;
        public static int editPipeDensity = 2131165287;
        public static int editPipeID = 2131165288;
        public static int editPipeOD = 2131165289;
        public static int editPipeWeight = 2131165290;
        public static int editTitleCount = 2131165291;
        public static int editTitleValue = 2131165292;
        public static int editValue = 2131165293;
        public static int flingRemove = 2131165301;
        public static int imgAboutNext = 2131165310;
        public static int imgCalculateId = 2131165311;
        public static int imgChecked = 2131165312;
        public static int imgComIcon = 2131165313;
        public static int imgComYoutubeLink = 2131165314;
        public static int imgDelete = 2131165315;
        public static int imgDescription = 2131165316;
        public static int imgDisclaimerNext = 2131165317;
        public static int imgFDNext = 2131165318;
        public static int imgFunctionIcon = 2131165319;
        public static int imgGroupIcon = 2131165320;
        public static int imgGroupRight = 2131165321;
        public static int imgLogo = 2131165322;
        public static int imgPageIndex = 2131165323;
        public static int imgProduct = 2131165324;
        public static int imgProductLink = 2131165325;
        public static int imgProductNext = 2131165326;
        public static int imgRateUsNext = 2131165327;
        public static int imgSettingUnitMetricSel = 2131165328;
        public static int imgSettingUnitUSSel = 2131165329;
        public static int imgUnitNext = 2131165330;
        public static int img_facebook = 2131165331;
        public static int img_linkedin = 2131165332;
        public static int img_twtter = 2131165333;
        public static int layout_com_ad = 2131165336;
        public static int layout_function_item_row = 2131165337;
        public static int layout_group_item = 2131165338;
        public static int layout_group_item_p = 2131165339;
        public static int layout_row_follow = 2131165340;
        public static int layout_row_functions = 2131165341;
        public static int layout_row_rate = 2131165342;
        public static int onDown = 2131165357;
        public static int onLongPress = 2131165358;
        public static int onMove = 2131165359;
        public static int pager = 2131165360;
        public static int panelBottom = 2131165361;
        public static int panelLeft = 2131165362;
        public static int panelLogo = 2131165363;
        public static int panelMailScrollView = 2131165364;
        public static int panelOptionAbout = 2131165365;
        public static int panelOptionDisclaimer = 2131165366;
        public static int panelOptionProduct = 2131165367;
        public static int panelOptionUnitSetup = 2131165368;
        public static int panelRight = 2131165369;
        public static int panelSettingUnitMetric = 2131165370;
        public static int panelSettingUnitUS = 2131165371;
        public static int panelTop = 2131165372;
        public static int panelUnitLeft = 2131165373;
        public static int spnUnitConversionInput = 2131165402;
        public static int spnUnitConversionList = 2131165403;
        public static int spnUnitConversionOutput = 2131165404;
        public static int svMain = 2131165411;
        public static int textFunctionName = 2131165428;
        public static int textTitle = 2131165431;
        public static int textTitleUnit = 2131165432;
        public static int textUnit = 2131165433;
        public static int top = 2131165438;
        public static int txtAboutInfo = 2131165440;
        public static int txtAboutTitle = 2131165441;
        public static int txtCopyright = 2131165442;
        public static int txtDescription = 2131165443;
        public static int txtDescriptionFunctionName = 2131165444;
        public static int txtDescriptionText = 2131165445;
        public static int txtDisclaimerInfo = 2131165446;
        public static int txtDisclaimerTitle = 2131165447;
        public static int txtFDTitle = 2131165448;
        public static int txtItemFunctionName = 2131165449;
        public static int txtItemGrouptName = 2131165450;
        public static int txtMainOutput = 2131165451;
        public static int txtMessage = 2131165452;
        public static int txtMessageInfo = 2131165453;
        public static int txtNoResult = 2131165454;
        public static int txtPipeDensityUnit = 2131165455;
        public static int txtPipeIDUnit = 2131165456;
        public static int txtPipeODUnit = 2131165457;
        public static int txtPipeWeightUnit = 2131165458;
        public static int txtProductName = 2131165459;
        public static int txtProductTitle = 2131165460;
        public static int txtRateUsTitle = 2131165461;
        public static int txtSearchText = 2131165462;
        public static int txtSettingUnitMetricTitle = 2131165463;
        public static int txtSettingUnitUSTitle = 2131165464;
        public static int txtTitle = 2131165465;
        public static int txtURL = 2131165466;
        public static int txtUnitConversionInput = 2131165467;
        public static int txtUnitConversionOutput = 2131165468;
        public static int txtUnitCurrent = 2131165469;
        public static int txtUnitTitle = 2131165470;
        public static int txtVersionDescription = 2131165471;
        public static int txtVersionTitle = 2131165472;
        public static int web_view = 2131165477;
    }
    public static final class layout {
        private layout() {}
        public static int activity_about = 2131296284;
        public static int activity_description = 2131296285;
        public static int activity_disclaimer = 2131296286;
        public static int activity_functions_display = 2131296287;
        public static int activity_main = 2131296288;
        public static int activity_menu = 2131296289;
        public static int activity_nozzle_area = 2131296290;
        public static int activity_option = 2131296291;
        public static int activity_product = 2131296292;
        public static int activity_search = 2131296293;
        public static int activity_setting_unit = 2131296294;
        public static int activity_splash = 2131296295;
        public static int activity_unit_conversion = 2131296296;
        public static int activity_webview = 2131296297;
        public static int dialog_calculate_id = 2131296299;
        public static int dialog_message = 2131296300;
        public static int dialog_rate = 2131296301;
        public static int fragment_unit_conv = 2131296302;
        public static int fragment_webview = 2131296303;
        public static int item_function = 2131296304;
        public static int item_function_group = 2131296305;
        public static int item_functions_display = 2131296306;
        public static int item_param_combox = 2131296307;
        public static int item_param_nozzle_area = 2131296308;
        public static int item_param_nozzle_area_out = 2131296309;
        public static int item_param_out = 2131296310;
        public static int item_param_text = 2131296311;
        public static int item_product_icon = 2131296312;
    }
    public static final class menu {
        private menu() {}
        public static int main = 2131361792;
        public static int search = 2131361793;
        public static int sel_unit = 2131361794;
        public static int splash = 2131361795;
    }
    public static final class string {
        private string() {}
        public static int action_settings = 2131427367;
        public static int app_name = 2131427368;
        public static int default_web_client_id = 2131427377;
        public static int firebase_database_url = 2131427378;
        public static int gcm_defaultSenderId = 2131427379;
        public static int google_api_key = 2131427380;
        public static int google_app_id = 2131427381;
        public static int google_crash_reporting_api_key = 2131427382;
        public static int google_storage_bucket = 2131427383;
        public static int hello_world = 2131427384;
        public static int project_id = 2131427385;
        public static int title_activity_about = 2131427388;
        public static int title_activity_description = 2131427389;
        public static int title_activity_disclaimer = 2131427390;
        public static int title_activity_functions_display = 2131427391;
        public static int title_activity_main = 2131427392;
        public static int title_activity_menu = 2131427393;
        public static int title_activity_nozzlearea = 2131427394;
        public static int title_activity_option = 2131427395;
        public static int title_activity_product = 2131427396;
        public static int title_activity_search = 2131427397;
        public static int title_activity_sel_unit = 2131427398;
        public static int title_activity_splash = 2131427399;
        public static int title_activity_unit_conversion = 2131427400;
    }
    public static final class style {
        private style() {}
        public static int AppBaseTheme = 2131492869;
        public static int AppTheme = 2131492870;
        public static int NoTitleDialog = 2131493026;
    }
    public static final class styleable {
        private styleable() {}
        public static int DragSortListView_click_remove_id;
        public static int DragSortListView_collapsed_height = 1;
        public static int DragSortListView_drag_enabled = 2;
        public static int DragSortListView_drag_handle_id = 3;
        public static int DragSortListView_drag_scroll_start = 4;
        public static int DragSortListView_drag_start_mode = 5;
        public static int DragSortListView_drop_animation_duration = 6;
        public static int DragSortListView_fling_handle_id = 7;
        public static int DragSortListView_float_alpha = 8;
        public static int DragSortListView_float_background_color = 9;
        public static int DragSortListView_max_drag_scroll_speed = 10;
        public static int DragSortListView_remove_animation_duration = 11;
        public static int DragSortListView_remove_enabled = 12;
        public static int DragSortListView_remove_mode = 13;
        public static int DragSortListView_slide_shuffle_speed = 14;
        public static int DragSortListView_sort_enabled = 15;
        public static int DragSortListView_track_drag_sort = 16;
        public static int DragSortListView_use_default_controller = 17;
        public static int [] DragSortListView = {
            2130837574, 2130837579, 2130837611, 2130837612,
            2130837613, 2130837614, 2130837618, 2130837626,
            2130837627, 2130837628, 2130837681, 2130837710,
            2130837711, 2130837712, 2130837725, 2130837726,
            2130837784, 2130837786
        };
    }
    public static final class xml {
        private xml() {}
        public static int ecommerce_tracker = 2131623936;
        public static int file_paths = 2131623937;
        public static int global_tracker = 2131623938;
    }
}
