package com.lanrivik.lib;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
    }
    public static final class drawable {
        public static final int close=0x7f02007a;
        public static final int facebook_icon=0x7f0200d3;
        public static final int header=0x7f0200d6;
        public static final int ic_action_search=0x7f0200d8;
        public static final int ic_launcher=0x7f0200d9;
        public static final int share_bg=0x7f0200f3;
        public static final int share_normal=0x7f0200f4;
        public static final int share_rollover=0x7f0200f5;
        public static final int textbox=0x7f020148;
    }
    public static final class id {
        public static final int action_settings=0x7f0900cf;
        public static final int imageView_relative=0x7f09008d;
        public static final int sharing_header=0x7f090089;
        public static final int share_btn=0x7f09008a;
        public static final int share_image=0x7f09008e;
        public static final int share_textBox=0x7f09008c;
        public static final int text_Relative=0x7f09008b;
    }
    public static final class layout {
        public static final int activity_fb_share=0x7f03001a;
    }
    public static final class menu {
        public static final int main=0x7f0d0002;
    }
    public static final class string {
        public static final int action_settings=0x7f07002d;
        public static final int app_name=0x7f07002c;
        public static final int hello_world=0x7f07002e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060005;

        public static final int AppTheme=0x7f060006;
    }
}
