package cn.com.daltator.lib_mini;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 2131755050;
        //分享失败
        public static final int mini_share_fail = 2131755273;
        //没有安装微信
        public static final int not_found_weixin = 2131755335;
    }
}
