package org.zenterel.androidbox;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int color1 = 2131034158;
        public static int color2 = 2131034159;
        public static int purple_200 = 2131034772;
        public static int purple_500 = 2131034773;
        public static int purple_700 = 2131034774;
        public static int teal_200 = 2131034788;
        public static int teal_700 = 2131034789;
        public static int white = 2131034792;

        private color() {
        }
    }

    public static final class drawable {
        public static int baseline_android_24 = 2131165305;
        public static int baseline_more_vert_24 = 2131165306;
        public static int baseline_text_fields_24 = 2131165307;
        public static int round_android_24 = 2131165608;
        public static int twotone_settings_applications_24 = 2131165612;
        public static int view_border = 2131165614;

        private drawable() {
        }
    }

    public static final class id {
        public static int Privacy_policy = 2131230727;
        public static int adContainer = 2131230788;
        public static int appList = 2131230796;
        public static int app_img = 2131230797;
        public static int app_name = 2131230798;
        public static int app_packageName = 2131230799;
        public static int app_version = 2131230800;
        public static int copyPackage = 2131230841;
        public static int cpuPanel = 2131230844;
        public static int extract = 2131230887;
        public static int feedAdContainer = 2131231792;
        public static int feed_content = 2131230889;
        public static int icon = 2131230919;
        public static int memoryInfo = 2131231551;
        public static int memoryProgress = 2131231552;
        public static int roundProgress = 2131231793;
        public static int moreAction = 2131231563;
        public static int setting = 2131231675;
        public static int splash_content = 2131231689;
        public static int tabLayout = 2131231714;
        public static int view1 = 2131231772;
        public static int view2 = 2131231773;
        public static int viewpage = 2131231781;

        private id() {
        }
    }

    public static final class layout {
        public static int ac_main = 2131427356;
        public static int ac_setting = 2131427357;
        public static int ac_splash = 2131427358;
        public static int activity_main2 = 2131427392;
        public static int fg_app = 2131427375;
        public static int fg_property = 2131427376;
        public static int item_app_info = 2131427377;
        public static int item_pop_window = 2131427378;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static int MyPopWindowstyle = 2131820849;
        public static int Mydialog = 2131820850;
        public static int ShowTextStyle = 2131820935;
        public static int Theme_AndroidBox = 2131821056;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
