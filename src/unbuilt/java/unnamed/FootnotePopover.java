/*
 * Fills and sizes a footnote popover built on OverlayView. The constructor inflates the
 * footnote_popover layout into a foreground container, builds a shadowed background layer and
 * prepares lazy lookups for the title, message and move button. refreshContent then reads the
 * footnote and style, sets texts, colors and visibility, and ends by estimating a content size
 * passed to setContentSizeForViewInPopover. refreshContent casts this to FootnotePopoverView, so
 * it throws ClassCastException on any other subclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.ixleria.comic.R;

public abstract class FootnotePopover extends OverlayView {
   public final FootnoteData footnote;
   public final PopoverStyle style;
   public final LazyValue titleViewLazy;
   public final LazyValue messageViewLazy;
   public final LazyValue buttonViewLazy;

   public FootnotePopover(Context context, FootnoteData footnote, PopoverStyle style) {
      // getClass on context and style throws NullPointerException for a null argument.
      context.getClass();
      style.getClass();
      super(context, null);
      this.anchorPoint = new Point(0, 0);
      this.originPoint = new Point(0, 0);
      this.showing = false;
      this.animationDuration = 150;
      View view = View.inflate(context, R.layout.footnote_popover, (ViewGroup)null);
      // Color 0 makes the overlay itself fully transparent.
      this.setBackgroundColor(0);
      this.setOnTouchListener(this);
      this.backgroundResId = 2131231238;
      this.arrowUpResId = R.drawable.icon_popover_white_arrow_up;
      this.arrowDownResId = R.drawable.icon_popover_white_arrow_down;
      this.arrowLeftResId = R.drawable.icon_popover_white_arrow_left;
      this.arrowRightResId = R.drawable.icon_popover_white_arrow_right;
      this.foregroundContainer = new RelativeLayout(this.getContext());
      // -1 for width and height is MATCH_PARENT, so the inflated layout fills the container.
      this.foregroundContainer.addView(view, -1, -1);
      float density = this.getResources().getDisplayMetrics().density;
      // 5dp in pixels, so 15 px at density 3. The single shadow layer is inset by this on each
      // side.
      int inset = (int)(density * 5.0F);
      this.backgroundView = new RelativeLayout(this.getContext());
      ShapeDrawable shadowDrawable = new ShapeDrawable();
      // -16777216 is opaque black. The shadow color is built from its red, green and blue
      // channels, all 0, with a blur radius of 300dp in pixels.
      shadowDrawable.setTint(-16777216);
      shadowDrawable.getPaint().setShadowLayer(300.0F * density, 0.0F, 0.0F, ColorHelper.rgb(Color.red(-16777216), Color.green(-16777216), Color.blue(-16777216)));
      Drawable[] layers = new Drawable[]{shadowDrawable};
      LayerDrawable background = new LayerDrawable(layers);
      background.setLayerInset(0, inset, inset, inset, inset);
      this.backgroundView.setBackground(background);
      this.setClipChildren(false);
      view.setOnTouchListener(new ConsumingTouchListener(2));
      this.footnote = footnote;
      this.style = style;
      this.titleViewLazy = new LazyValue(new ViewFinder(this, R.id.title, 3));
      this.messageViewLazy = new LazyValue(new ViewFinder(this, R.id.message, 3));
      this.buttonViewLazy = new LazyValue(new ViewFinder(this, R.id.move_button, 3));
   }

   private final Button getButton() {
      return (Button)this.buttonViewLazy.getValue();
   }

   private final TextView getMessageView() {
      return (TextView)this.messageViewLazy.getValue();
   }

   private final TextView getTitleView() {
      return (TextView)this.titleViewLazy.getValue();
   }

   @Override
   public void refreshContent() {
      FootnoteData footnote = this.footnote;
      String title = (String)footnote.title;
      // A null or empty title hides the title view (8 is GONE), so it takes no space; otherwise
      // the title is shown (0 is VISIBLE).
      if (TextUtils.isEmpty(title)) {
         this.getTitleView().setVisibility(8);
      } else {
         this.getTitleView().setText(title);
         this.getTitleView().setVisibility(0);
      }
      TextView titleView = this.getTitleView();
      PopoverStyle style = this.style;
      Integer titleColor = style.getTextColor();
      // Black is the fallback text color when the style gives none, and it is also the button
      // color before the dark-theme check.
      int buttonColor = -16777216;
      titleView.setTextColor(titleColor != null ? titleColor.intValue() : -16777216);
      TextView messageView = this.getMessageView();
      FootnotePopoverView popoverView = (FootnotePopoverView)this;
      messageView.setMaxWidth(DimensionHelper.getPixelSize(popoverView, R.dimen.footnote_content_width));
      this.getMessageView().setText(Html.fromHtml((String)footnote.content, 0));
      TextView messageTextView = this.getMessageView();
      Integer messageColor = style.getTextColor();
      messageTextView.setTextColor(messageColor != null ? messageColor.intValue() : -16777216);
      TextView button = this.getButton();
      // Index 0 of getCompoundDrawables is the left drawable, tinted with iconColor using SRC_ATOP
      // and set back. The layout must give the button a left drawable, since null here fails at
      // setColorFilter.
      Drawable icon = this.getButton().getCompoundDrawables()[0];
      icon.setColorFilter(new PorterDuffColorFilter(style.iconColor, PorterDuff.Mode.SRC_ATOP));
      button.setCompoundDrawables(icon, null, null, null);
      TextView buttonText = this.getButton();
      ReaderTheme theme = style.theme;
      int darkFlag;
      // A null theme counts as light, and a dark theme switches the button text base color to
      // white (-1).
      if (theme != null && theme.isDark) {
         darkFlag = 1;
      } else {
         darkFlag = 0;
      }
      if (darkFlag == 1) {
         buttonColor = -1;
      } else if (darkFlag != 0) {
         ControlFlow.noBranchMatched();
         return;
      }
      // Alpha 153 of 255 is 60% opacity, so the button text is 60% white on dark themes and 60%
      // black otherwise.
      buttonText.setTextColor(Color.argb(153, Color.red(buttonColor), Color.green(buttonColor), Color.blue(buttonColor)));
      if ((EpubVersion)footnote.epubVersion == EpubVersion.EPUB2) {
         this.getButton().setVisibility(0);
         this.getButton().setOnClickListener(new PopoverClickListener(8, popoverView));
      } else {
         this.getButton().setVisibility(8);
      }
      int contentWidth = DimensionHelper.getPixelSize(popoverView, R.dimen.footnote_content_width);
      int maxHeight = DimensionHelper.getPixelSize(popoverView, R.dimen.footnote_content_height);
      int bottomMargin = DimensionHelper.getPixelSize(popoverView, R.dimen.footnote_content_bottom_margin);
      View container = (ScrollView)this.findViewById(R.id.message_container);
      ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
      layoutParams.getClass();
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
      // Width left for text once the message container's start and end margins are taken off the
      // content width.
      int availableWidth = contentWidth - params.getMarginStart() - params.getMarginEnd();
      // Height left below the container's top edge and above the bottom margin. getTop reflects
      // the last layout pass and is 0 before one has run.
      int availableHeight = maxHeight - bottomMargin - container.getTop();
      // Estimates the message height from the width of its text laid out on one line
      Rect bounds = new Rect();
      String text = this.getMessageView().getText().toString();
      this.getMessageView().getPaint().getTextBounds(text, 0, text.length(), bounds);
      // Wrapped line count, rounded up. For example, text 900 px wide in 300 px gives 3 lines, and
      // 901 px gives 4.
      int lineCount = (int)Math.ceil((float)bounds.width() / availableWidth);
      int textHeight = this.getMessageView().getLineHeight() * lineCount;
      // Short text gets a snug height: the text height plus twice the sum of the container top,
      // bottom margin and the params' bottom margin, so top 40, margins 16 and 8 and text 120 give
      // 248. Text that would reach availableHeight takes the full maxHeight instead.
      int contentHeight = textHeight < availableHeight ? (container.getTop() + bottomMargin + params.bottomMargin) * 2 + textHeight : maxHeight;
      this.setContentSizeForViewInPopover(new Point(contentWidth, contentHeight));
   }
}
