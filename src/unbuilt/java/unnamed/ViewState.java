/*
 * Holder of mutable slots: five ImageRequestPair fields and eleven ImageLoadCallbacks fields, all
 * public and without behaviour here, each null until other code assigns it.
 */
package unnamed;

public final class ViewState implements Parcelable2 {

    public ImageRequestPair toolbar;
    public ImageRequestPair titleBar;
    public ImageRequestPair navContainer;
    public ImageRequestPair menuView;
    public ImageRequestPair actionView;

    public ImageLoadCallbacks titleText;
    public ImageLoadCallbacks subtitleText;
    public ImageLoadCallbacks navText;
    public ImageLoadCallbacks menuText;
    public ImageLoadCallbacks actionText;
    public ImageLoadCallbacks iconView;
    public ImageLoadCallbacks iconText;
    public ImageLoadCallbacks footerView;
    public ImageLoadCallbacks footerText;
    public ImageLoadCallbacks badgeView;
    public ImageLoadCallbacks badgeText;

}
