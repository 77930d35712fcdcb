package com.jalvinor.reader.comic;

/** The comic reader's resources, which the app's resources hold. */
public final class R {
    private R() { }

    public static final class drawable {
        private drawable() { }
        public static final int page_refresh = net.ixleria.comic.R.drawable.page_refresh;
    }

    public static final class layout {
        private layout() { }
        public static final int loading_spinner = net.ixleria.comic.R.layout.loading_spinner;
    }
}
