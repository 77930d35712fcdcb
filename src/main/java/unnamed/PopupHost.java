package unnamed;

/** The owner that a PopupDismissListener tells of its popup's dismissal. */
public interface PopupHost {
    void onDismissed();
}
