package com.pelsarix.best3;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034150;
        public static int colorPrimary = 2131034151;
        public static int colorPrimaryDark = 2131034152;

        private color() {
        }
    }

    public static final class string {
        public static int app_name = 2131623967;
        public static int createOrderFail = 2131623969;
        public static int dialog_msg_welfare_apply_amount = 2131623970;
        public static int dialog_msg_welfare_enough_amount = 2131623971;
        public static int dialog_msg_welfare_surplus_amount = 2131623972;
        public static int dialog_msg_welfare_unenough_amount = 2131623973;
        public static int dialog_permission_camera_desc = 2131623974;
        public static int dialog_permission_camera_title = 2131623975;
        public static int dialog_permission_microphone_desc = 2131623976;
        public static int dialog_permission_microphone_title = 2131623977;
        public static int dialog_permission_readstorage_desc = 2131623978;
        public static int dialog_permission_readstorage_title = 2131623979;
        public static int game_view_content_description = 2131624007;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689478;
        public static int UnityThemeSelector = 2131689752;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131820544;
        public static int netword = 2131820545;

        private xml() {
        }
    }
}
