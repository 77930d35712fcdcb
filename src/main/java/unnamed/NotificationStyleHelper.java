/*
 * Each helper makes one platform call on a messaging style (create it for a user, set the
 * conversation title, add a message) and returns what that call returns, so the calls can be
 * chained.
 */
package unnamed;

import android.app.Notification;

/**
 * Static helpers for {@link android.app.Notification.MessagingStyle}.
 */
public abstract class NotificationStyleHelper {

  public static Notification.MessagingStyle withConversationTitle(
    Notification.MessagingStyle style, CharSequence title
  ) {
    return style.setConversationTitle(title);
  }

  public static Notification.MessagingStyle newMessagingStyle(CharSequence user) {
    return new Notification.MessagingStyle(user);
  }

  public static Notification.MessagingStyle addMessage(
    Notification.MessagingStyle style, Notification.MessagingStyle.Message message
  ) {
    return style.addMessage(message);
  }
}
