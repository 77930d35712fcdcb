package co.vellezo.offerwall.base;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int aog_color_navigation_bar = 2131099728;
        public static int aog_color_status_bar = 2131099729;
    }

    public static final class style {
        private style() {}

        public static int Vellezo_Global_AppTheme = 2131951632;
        public static int Vellezo_Global_AppTheme_Transparent = 2131951633;
        public static int Vellezo_Global_AppTheme_Web_Dark = 2131951634;
        public static int Vellezo_Global_AppTheme_Web_Light = 2131951635;
        public static int Vellezo_Global_AppTheme_Web_System = 2131951636;
        public static int Vellezo_Global_Theme_VellezoDialog = 2131951637;
    }
}
