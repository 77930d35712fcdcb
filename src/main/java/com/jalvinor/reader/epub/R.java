package com.jalvinor.reader.epub;

public final class R {
  private R() { }

  public static final class color {
    private color() { }
    public static int black = 0x7f060078;
    public static int transparent = 0x7f0604db;
    public static int white = 0x7f0604e1;
  }

  public static final class dimen {
    private dimen() { }
    public static int footnote_button_text_size = 0x7f0700f3;
    public static int footnote_content_bottom_margin = 0x7f0700f4;
    public static int footnote_content_height = 0x7f0700f5;
    public static int footnote_content_width = 0x7f0700f6;
    public static int footnote_message_text_size = 0x7f0700f7;
    public static int footnote_title_text_size = 0x7f0700f8;
  }

  public static final class drawable {
    private drawable() { }
    public static int icon_arrow_circle = 0x7f080152;
    public static int icon_arrow_down = 0x7f080153;
    public static int icon_arrow_up = 0x7f080154;
    public static int icon_popover_white_arrow_down = 0x7f080155;
    public static int icon_popover_white_arrow_left = 0x7f080156;
    public static int icon_popover_white_arrow_right = 0x7f080157;
    public static int icon_popover_white_arrow_up = 0x7f080158;
    public static int page_back = 0x7f0801fd;
    public static int popover_background = 0x7f080201;
  }

  public static final class id {
    private id() { }
    public static int arrow = 0x7f0a0075;
    public static int circle = 0x7f0a00af;
    public static int container = 0x7f0a0138;
    public static int loading_spinner = 0x7f0a0219;
    public static int message = 0x7f0a023a;
    public static int message_container = 0x7f0a023b;
    public static int move_button = 0x7f0a0247;
    public static int page_effect_group = 0x7f0a0298;
    public static int page_effect_view = 0x7f0a0299;
    public static int scroll_spinner = 0x7f0a02d9;
    public static int snapshot_view = 0x7f0a0306;
    public static int spinner = 0x7f0a030c;
    public static int title = 0x7f0a0356;
  }

  public static final class integer {
    private integer() { }
    public static int selection_max_length = 0x7f0b004e;
  }

  public static final class layout {
    private layout() { }
    public static int epub_reader = 0x7f0d0068;
    public static int footnote_popover = 0x7f0d0073;
    public static int loading_spinner = 0x7f0d0077;
    public static int scroll_spinner = 0x7f0d00ce;
  }

  public static final class string {
    private string() { }
    public static int footnote_detail = 0x7f120133;
  }
}
