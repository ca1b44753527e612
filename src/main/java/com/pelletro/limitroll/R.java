package com.pelletro.limitroll;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int gap                  = 0x7f030000;

        public static final int mode                 = 0x7f030001;
    }

    public static final class color {
        private color() {}

        public static final int Red_800              = 0x7f060000;

        public static final int black                = 0x7f060042;

        public static final int color01              = 0x7f060050;

        public static final int color02              = 0x7f060051;

        public static final int color03              = 0x7f060052;

        public static final int colorAccent          = 0x7f060053;

        public static final int colorPrimary         = 0x7f060055;

        public static final int colorPrimaryDark     = 0x7f060056;

        public static final int nigt01               = 0x7f06010a;

        public static final int nigt02               = 0x7f06010b;

        public static final int nigt03               = 0x7f06010c;

        public static final int purple_200           = 0x7f06011a;

        public static final int purple_500           = 0x7f06011b;

        public static final int purple_700           = 0x7f06011c;

        public static final int shadow               = 0x7f060125;

        public static final int teal_200             = 0x7f06012d;

        public static final int teal_700             = 0x7f06012e;

        public static final int transform            = 0x7f060137;

        public static final int transparent          = 0x7f060138;

        public static final int white                = 0x7f060143;
    }

    public static final class drawable {
        private drawable() {}

        public static final int add                  = 0x7f08006f;

        public static final int bianhua01            = 0x7f080074;

        public static final int bianhua02            = 0x7f080075;

        public static final int bianhua03            = 0x7f080076;

        public static final int border01             = 0x7f080078;

        public static final int border02             = 0x7f080079;

        public static final int border03             = 0x7f08007a;

        public static final int border04             = 0x7f08007b;

        public static final int border05             = 0x7f08007c;

        public static final int border06             = 0x7f08007d;

        public static final int control              = 0x7f0800a4;

        public static final int down                 = 0x7f0800af;

        public static final int edit                 = 0x7f0800b2;

        public static final int excle                = 0x7f0800b3;

        public static final int excle_set            = 0x7f0800b4;

        public static final int fire                 = 0x7f0800b5;

        public static final int fullview             = 0x7f0800b8;

        public static final int generate             = 0x7f0800b9;

        public static final int hisresult            = 0x7f0800bb;

        public static final int ic_launcher_background = 0x7f0800cb;

        public static final int ic_launcher_foreground = 0x7f0800cc;

        public static final int img                  = 0x7f0800d9;

        public static final int tp                   = 0x7f080111;
    }

    public static final class id {
        private id() {}

        public static final int chu_tips_lin01       = 0x7f0900b0;

        public static final int chu_tips_view        = 0x7f0900b1;

        public static final int common_clear         = 0x7f0900bd;

        public static final int common_copy          = 0x7f0900be;

        public static final int common_e1            = 0x7f0900bf;

        public static final int common_excle         = 0x7f0900c0;

        public static final int common_excleset      = 0x7f0900c1;

        public static final int confirm_close        = 0x7f0900c3;

        public static final int console_bacimg       = 0x7f0900c5;

        public static final int console_bacolor      = 0x7f0900c6;

        public static final int console_seekBar      = 0x7f0900c7;

        public static final int drawer_view          = 0x7f0900fe;

        public static final int editnamed_tab_layout = 0x7f090109;

        public static final int editnamed_titlebar   = 0x7f09010a;

        public static final int editnamed_viewpa     = 0x7f09010b;

        public static final int id_content           = 0x7f09014e;

        public static final int id_title_bar         = 0x7f090170;

        public static final int lll                  = 0x7f0901a7;

        public static final int msg                  = 0x7f0901d6;

        public static final int named_add            = 0x7f0901ef;

        public static final int named_control        = 0x7f0901f0;

        public static final int named_drawer_layout  = 0x7f0901f1;

        public static final int named_full           = 0x7f0901f2;

        public static final int named_his            = 0x7f0901f3;

        public static final int named_lin01          = 0x7f0901f4;

        public static final int named_lin02          = 0x7f0901f5;

        public static final int named_lin03          = 0x7f0901f6;

        public static final int named_lin04          = 0x7f0901f7;

        public static final int named_mode           = 0x7f0901f8;

        public static final int named_name           = 0x7f0901f9;

        public static final int named_nocover        = 0x7f0901fa;

        public static final int named_rela01         = 0x7f0901fb;

        public static final int named_rela02         = 0x7f0901fc;

        public static final int named_rela03         = 0x7f0901fd;

        public static final int named_start          = 0x7f0901fe;

        public static final int named_title          = 0x7f0901ff;

        public static final int named_titlebar       = 0x7f090200;

        public static final int named_tp             = 0x7f090201;

        public static final int namedhis_all         = 0x7f090202;

        public static final int namedhis_custom      = 0x7f090203;

        public static final int namedhis_delete      = 0x7f090204;

        public static final int namedhis_lin01       = 0x7f090205;

        public static final int namedhis_searchview  = 0x7f090206;

        public static final int namedhis_titlebar    = 0x7f090207;

        public static final int oo                   = 0x7f09021d;

        public static final int reward               = 0x7f090250;

        public static final int rular_clear          = 0x7f09025b;

        public static final int rular_copy           = 0x7f09025c;

        public static final int rular_e1             = 0x7f09025d;

        public static final int rular_gap            = 0x7f09025e;

        public static final int rular_generate       = 0x7f09025f;

        public static final int rular_num            = 0x7f090260;

        public static final int rular_prefix         = 0x7f090261;

        public static final int set_b1               = 0x7f090280;

        public static final int set_flop_sw1         = 0x7f090281;

        public static final int set_image            = 0x7f090282;

        public static final int set_items            = 0x7f090283;

        public static final int set_login            = 0x7f090284;

        public static final int set_turntable_titlebar = 0x7f090285;

        public static final int splash_container     = 0x7f09029f;

        public static final int start_dialog01_check01 = 0x7f0902ae;

        public static final int textView10           = 0x7f0902d3;

        public static final int tips_cancel          = 0x7f0902de;

        public static final int tips_content         = 0x7f0902df;

        public static final int tips_sure            = 0x7f0902e0;

        public static final int tips_title           = 0x7f0902e1;

        public static final int tv_cancel            = 0x7f090310;

        public static final int tv_sure              = 0x7f090326;

        public static final int tv_title             = 0x7f090328;

        public static final int uu                   = 0x7f09032e;

        public static final int webView              = 0x7f090344;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_edit_named  = 0x7f0c0041;

        public static final int activity_named_history = 0x7f0c0044;

        public static final int activity_reward_video = 0x7f0c0046;

        public static final int activity_splash      = 0x7f0c004a;

        public static final int activity_splash_toutiao = 0x7f0c004b;

        public static final int activity_webview     = 0x7f0c004c;

        public static final int chu_tips             = 0x7f0c0056;

        public static final int console              = 0x7f0c0057;

        public static final int dialog_xy_agreement  = 0x7f0c006f;

        public static final int fragment_common      = 0x7f0c0073;

        public static final int fragment_rulear      = 0x7f0c0075;

        public static final int named                = 0x7f0c00aa;

        public static final int set                  = 0x7f0c00d2;

        public static final int set_main             = 0x7f0c00d3;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher          = 0x7f0e0008;

        public static final int ic_launcher_round    = 0x7f0e0009;

        public static final int icon                 = 0x7f0e000a;
    }

    public static final class raw {
        private raw() {}

        public static final int shock                = 0x7f100000;
    }

    public static final class string {
        private string() {}

        public static final int app_name             = 0x7f11001b;

        public static final int bbh                  = 0x7f11001d;

        public static final int hello_blank_fragment = 0x7f110042;

        public static final int qsn                  = 0x7f1100a1;
    }

    public static final class style {
        private style() {}

        public static final int Theme_LimitRoll      = 0x7f1201dd;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules         = 0x7f140000;

        public static final int data_extraction_rules = 0x7f140001;
    }
}
