package com.pelsarix.perfect1.one360;

public final class R {

    private R() {
    }

    public static final class array {
        public static int http_server = 2130837504;

        private array() {
        }
    }

    public static final class drawable {
        public static int push_icon = 2131165296;
        public static int unity_static_splash = 2131165365;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ai_plugin_appid = 2131623963;
        public static int ai_plugin_appkey = 2131623964;
        public static int ai_plugin_domain = 2131623965;
        public static int app_name = 2131623967;
        public static int facebook_app_id = 2131623982;
        public static int fb_login_client_token = 2131623983;
        public static int fb_login_protocol_scheme = 2131623984;
        public static int g_appsflyer_appkey = 2131623985;
        public static int g_game_appkey = 2131623986;
        public static int g_game_channel = 2131623987;
        public static int g_game_store = 2131623988;
        public static int g_gdata_appid = 2131623989;
        public static int g_gms_applicationid = 2131623990;
        public static int g_google_clientid = 2131623991;
        public static int g_iron_appkey = 2131623992;
        public static int g_kakao_appkey = 2131623993;
        public static int g_kakao_scheme = 2131623994;
        public static int g_line_channelid = 2131623995;
        public static int g_max_apikey = 2131623996;
        public static int g_max_sdkkey = 2131623997;
        public static int g_naver_game_loungeid = 2131623998;
        public static int g_naver_oauth_clientid = 2131623999;
        public static int g_naver_oauth_clientname = 2131624000;
        public static int g_naver_oauth_clientsecret = 2131624001;
        public static int g_naver_plugin_cafeid = 2131624002;
        public static int g_onestore_publickey = 2131624003;
        public static int g_ta_data_appid = 2131624004;
        public static int g_twitter_api_key = 2131624005;
        public static int g_twitter_api_secretkey = 2131624006;
        public static int sha1 = 2131624023;

        private string() {
        }
    }

    public static final class style {
        public static int UnityThemeSelectorPic = 2131689753;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131820546;
        public static int one360_file_paths = 2131820547;

        private xml() {
        }
    }
}
