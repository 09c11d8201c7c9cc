package ir.ellarix.justifiedtextviewlibrary;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f0200b9;
    }
    public static final class string {
        public static final int app_name=0x7f080027;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0c0059;
        public static final int AppTheme=0x7f0c005a;
    }
}
