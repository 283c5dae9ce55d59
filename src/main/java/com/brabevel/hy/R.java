package com.brabevel.hy;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher_background = 0x7f050009;
        public static int ic_launcher_fg = 0x7f05000a;
        public static int ic_launcher_foreground = 0x7f05000b;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f090000;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0a0002;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f0b0005;

        private style() {}
    }

}
