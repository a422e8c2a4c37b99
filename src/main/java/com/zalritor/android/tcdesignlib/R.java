package com.zalritor.android.tcdesignlib;

public final class R {
    public static final class attr {
        public static final int exampleColor = 2130969027;
        public static final int exampleDimension = 2130969028;
        public static final int exampleDrawable = 2130969029;
        public static final int exampleString = 2130969030;
    }

    public static final class color {
        public static final int black = 2131099695;
        public static final int gray_400 = 2131099814;
        public static final int gray_600 = 2131099815;
        public static final int light_blue_400 = 2131099841;
        public static final int light_blue_600 = 2131099842;
        public static final int purple_200 = 2131100521;
        public static final int purple_500 = 2131100522;
        public static final int purple_700 = 2131100523;
        public static final int teal_200 = 2131100557;
        public static final int teal_700 = 2131100558;
        public static final int white = 2131100585;
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131230949;
        public static final int ic_launcher_foreground = 2131230950;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;
    }

    public static final class string {
        public static final int app_name = 2131951712;
        public static final int back = 2131951713;
    }

    public static final class style {
        public static final int Theme_TCDesignSystem = 2132017884;
        public static final int Widget_Theme_TCDesignSystem_MyView = 2132018411;
    }

    public static final class styleable {
        public static final int[] TCButton = {2130969027, 2130969028, 2130969029, 2130969030};
        public static final int TCButton_exampleColor = 0;
        public static final int TCButton_exampleDimension = 1;
        public static final int TCButton_exampleDrawable = 2;
        public static final int TCButton_exampleString = 3;
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
    }
}
