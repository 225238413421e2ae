package tr.ralvetor.webuma;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2131165349;
        public static int ic_notification = 2131165357;
        public static int ic_wifi_off = 2131165359;

        private drawable() {
        }
    }

    public static final class id {
        public static int errorOverlay = 2131230879;
        public static int progressBar = 2131231044;
        public static int retryButton = 2131231051;
        public static int splashOverlay = 2131231095;
        public static int webView = 2131231173;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int red_ringtones = 2131689473;
        public static int ringtone1 = 2131689474;
        public static int ringtone2 = 2131689475;
        public static int ringtone3 = 2131689476;
        public static int ringtone4 = 2131689477;
        public static int ringtone5 = 2131689478;
        public static int ringtone6 = 2131689479;
        public static int ringtone7 = 2131689480;
        public static int trendyol = 2131689481;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int gcm_defaultSenderId = 2131755079;
        public static int google_api_key = 2131755080;
        public static int google_app_id = 2131755081;
        public static int google_crash_reporting_api_key = 2131755082;
        public static int google_storage_bucket = 2131755083;
        public static int project_id = 2131755192;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_WebumaApp = 2131821169;
        public static int Theme_WebumaApp_Splash = 2131821170;

        private style() {
        }
    }

    public static final class color {
        public static int blue_secondary = 2131034145;
        public static int dark_text = 2131034171;
        public static int light_gray = 2131034220;
        public static int purple_dark = 2131034882;
        public static int purple_primary = 2131034883;
        public static int white = 2131034898;

        private color() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131951616;

        private xml() {
        }
    }
}
