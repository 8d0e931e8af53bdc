package com.yw.lib.view.propocol;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int inner_Color = 2130903200;
        public static final int outer_Color = 2130903289;
        public static final int stroke_Width = 2130903331;
        private attr() {
        }
    }

    public static final class color {
        public static final int default_background_color = 2131034153;
        public static final int sy_switch_continue_default = 2131034206;
        public static final int sy_switch_continue_pressed = 2131034207;
        public static final int wx_default_primary_color = 2131034242;
        public static final int wx_default_transparency_color = 2131034243;
        private color() {
        }
    }

    public static final class dimen {
        public static final int wx_default_smali_window_corner_radius = 2131099801;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_protocol_splash = 2131165270;
        public static final int shape_exit_ysmdsl = 2131165302;
        public static final int shape_text_dhmx = 2131165307;
        public static final int sy_btn_dhcl_left = 2131165313;
        public static final int sy_btn_dhcl_right = 2131165314;
        public static final int sy_btn_ssxcz_left = 2131165316;
        public static final int sy_btn_ssxcz_right = 2131165317;
        public static final int sy_btn_ysmdsl_left = 2131165318;
        public static final int sy_btn_ysmdsl_right = 2131165319;
        public static final int sy_line_dhcl = 2131165333;
        public static final int sy_line_ysmdsl = 2131165334;
        public static final int sy_switch_cancel_btn = 2131165338;
        public static final int sy_tg2_bg = 2131165340;
        public static final int sy_tg2_bg2 = 2131165341;
        public static final int sy_tg2_switch_switch_btn = 2131165342;
        public static final int sy_tg2_white = 2131165343;
        public static final int wx_user_guidance_bg = 2131165367;
        public static final int wx_user_guidance_btn_agree_bg = 2131165368;
        public static final int wx_user_guidance_btn_disagree_bg = 2131165369;
        public static final int wx_user_guidance_dhcl_bg = 2131165370;
        public static final int wx_user_guidance_ssxcz_bg = 2131165371;
        public static final int wxsy_dhmx_agree = 2131165372;
        public static final int wxsy_dhmx_bg = 2131165373;
        public static final int wxsy_dhmx_personmsg_text = 2131165375;
        public static final int wxsy_dhmx_refuse = 2131165376;
        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_agree = 2131230787;
        public static final int btn_refuse = 2131230791;
        public static final int ll_guidance = 2131230857;
        public static final int ll_guidance_bottom = 2131230858;
        public static final int ll_guidance_content = 2131230859;
        public static final int mi_btn_close = 2131230868;
        public static final int sl_guidance_content = 2131230921;
        public static final int tv_content = 2131231001;
        public static final int tv_content_2 = 2131231115;
        public static final int tx_title = 2131231008;
        public static final int wx_protocol_container = 2131231036;
        public static final int wx_protocol_container_top_view = 2131231037;
        public static final int yw_mi_web_view = 2131231042;
        private id() {
        }
    }

    public static final class layout {
        public static final int iyw_lib_view_protocol_web = 2131427357;
        public static final int iyw_lib_view_user_protocol = 2131427358;
        public static final int wx_lib_protocol_container = 2131427398;
        public static final int wx_lib_view_guidance = 2131427399;
        public static final int wx_lib_view_guidance_dhcl = 2131427400;
        public static final int wx_lib_view_guidance_dhmx = 2131427401;
        public static final int wx_lib_view_guidance_disagree_tip = 2131427402;
        public static final int wx_lib_view_guidance_disagree_tip_dhcl = 2131427403;
        public static final int wx_lib_view_guidance_disagree_tip_dhmx = 2131427404;
        public static final int wx_lib_view_guidance_disagree_tip_ssxcz = 2131427405;
        public static final int wx_lib_view_guidance_disagree_tip_ysmdsl = 2131427406;
        public static final int wx_lib_view_guidance_ssxcz = 2131427407;
        public static final int wx_lib_view_guidance_ysmdsl = 2131427408;
        private layout() {
        }
    }

    public static final class string {
        public static final int wx_person_provider_guidance_disagree_msg = 2131624043;
        public static final int wx_person_provider_guidance_protocol_msg_1 = 2131624097;
        public static final int wx_person_provider_guidance_protocol_msg_2 = 2131624099;
        public static final int wx_person_provider_guidance_welcome_msg = 2131624045;
        private string() {
        }
    }

    public static final class style {
        public static final int user_protocol_activity = 2131689842;
        public static final int user_protocol_splash_activity = 2131689843;
        private style() {
        }
    }

    public static final class styleable {
        public static final int[] StrokeTextView = new int[]{2130903200, 2130903289, 2130903331};
        public static final int StrokeTextView_inner_Color = 0;
        public static final int StrokeTextView_outer_Color = 1;
        public static final int StrokeTextView_stroke_Width = 2;
        private styleable() {
        }
    }
}
