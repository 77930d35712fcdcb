/*
 * Builds log message text lazily: the constructor stores one string and a case number, and invoke
 * picks a message template by that number and splices the string in. Cases 0 and 1 hand the string
 * to the push receiver's companion methods. Every other case builds the text in place, so no
 * string work happens until invoke is called.
 */
package unnamed;

import com.braze.push.BrazePushReceiver;

public final class LogMessageSupplier implements Supplier2 {

    /**
     * The value spliced into every message. The constructor takes it from its url parameter,
     * whatever the message is about.
     */
    public final String argument;
    /**
     * Selects the template in invoke and is fixed at construction, so one instance always produces
     * the same kind of message.
     */
    public final int type;

    public LogMessageSupplier(String url, int type) {
        this.type = type;
        this.argument = url;
    }

    @Override
    public final Object invoke() {
        // Numbers outside 0 to 28, negatives included, fall through to the email message. For
        // example, type 7 with argument age gives Failed to remove custom attribute with key
        // 'age'.
        switch (this.type) {
            case 0:
                return BrazePushReceiver.Companion.r(this.argument);
            case 1:
                return BrazePushReceiver.Companion.g(this.argument);
            case 2:
                // String.concat throws NullPointerException on a null argument, so cases 2 to 5
                // fail on null, while the cases using + print the word null instead.
                return "Adding push notification event listener ".concat(this.argument);
            case 3:
                return "Adding in-app message event listener ".concat(this.argument);
            case 4:
                return "Processing in-app message action ".concat(this.argument);
            case 5:
                return "Processing content card action ".concat(this.argument);
            case 6:
                return "`" + this.argument + "` succeeded.";
            case 7:
                return "Failed to remove custom attribute with key '" + this.argument + "'.";
            case 8:
                return "Failed to unset custom attribute " + this.argument + ".";
            case 9:
                return "Failed to add user to subscription group " + this.argument;
            case 10:
                return "Phone number contains invalid characters (allowed are digits, spaces, or any of the following +.-()): " + this.argument;
            case 11:
                return "Failed to set country to: " + this.argument;
            case 12:
                return "Failed to set custom string attribute " + this.argument + ".";
            case 13:
                return "Failed to set custom double attribute " + this.argument + ".";
            case 14:
                return "Failed to set custom float attribute " + this.argument + ".";
            case 15:
                return "Failed to set custom integer attribute " + this.argument + ".";
            case 16:
                return "Failed to set phone number to: " + this.argument;
            case 17:
                return "Failed to set language to: " + this.argument;
            case 18:
                return "Failed to set first name to: " + this.argument;
            case 19:
                return "Failed to add custom attribute with key '" + this.argument + "'.";
            case 20:
                return "Failed to set last name to: " + this.argument;
            case 21:
                return "Failed to set home city to: " + this.argument;
            case 22:
                return "Failed to set custom boolean attribute " + this.argument + ".";
            case 23:
                return "LINE ID is longer than 33 characters: Failed to set LINE ID: " + this.argument;
            case 24:
                return "Failed to set LINE ID to: " + this.argument;
            case 25:
                return "Failed to remove user from subscription group " + this.argument;
            case 26:
                return "Failed to set alias: " + this.argument;
            case 27:
                return "Failed to set custom attribute array with key: '" + this.argument + "'.";
            case 28:
                return "Email address is not valid: " + this.argument;
            // Reached for 29 and for every other unlisted number.
            default:
                return "Failed to set email to: " + this.argument;
        }
    }
}
