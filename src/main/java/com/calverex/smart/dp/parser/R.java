package com.calverex.smart.dp.parser;

public final class R {
    private R() {
    }

    public static final class string {

        private string() {
        }

        public static int thing_dp_control_color_blue = 2131954033;

        public static int thing_dp_control_color_cyan = 2131954034;

        public static int thing_dp_control_color_cyan_green = 2131954035;

        public static int thing_dp_control_color_green = 2131954036;

        public static int thing_dp_control_color_indigo = 2131954037;

        public static int thing_dp_control_color_magenta = 2131954038;

        public static int thing_dp_control_color_orange = 2131954039;

        public static int thing_dp_control_color_purple = 2131954040;

        public static int thing_dp_control_color_purple_red = 2131954041;

        public static int thing_dp_control_color_red = 2131954042;

        public static int thing_dp_control_color_yellow = 2131954043;

        public static int thing_dp_control_color_yellow_green = 2131954044;
    }
}
