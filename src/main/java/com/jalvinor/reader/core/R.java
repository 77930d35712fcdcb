package com.jalvinor.reader.core;

public final class R {
    private R() { }

    public static final class string {
        private string() { }
        public static int intent_browser_not_found = 0x7f120140;
        public static int intent_cannot_open_browser = 0x7f120141;
        public static int intent_require_select_browser = 0x7f120142;
    }
}
