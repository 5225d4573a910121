package com.dratavex.zldt.mi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cocos2d_webview_back=0x7f020000;
        public static final int cocos2d_webview_close=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int mipush_notification=0x7f020004;
    }
    public static final class dimen {
        public static final int fd_padding_large=0x7f050002;
        public static final int fd_padding_medium=0x7f050001;
        public static final int fd_padding_small=0x7f050000;
    }
    public static final class id {
        public static final int menu_settings=0x7f090000;
    }
    public static final class layout {
        public static final int activity_splash=0x7f030000;
    }
    public static final class menu {
        public static final int activity_splash=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int fd_hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_splash=0x7f040003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060001;
        public static final int AppTheme=0x7f060000;
    }
}
