/*
 * Checks and sanitizes user profile values, custom attributes, subscription ids, push tokens and
 * purchases before passing them on. Attribute setters such as setCustomStringAttribute check the
 * key with AttributeKeys.isAllowed against sessionConfig.f() and sanitize key and value with
 * AttributeInput. They then call e2.g for a ka and pass any non-null one to the dispatcher's a
 * method. Profile fields, events and tokens instead go to Coroutines.launch on lg.a, inside a
 * block object built with this editor and the value. Exceptions are caught and reported through
 * ErrorReporter, except in setCustomAttribute, which has no try block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import app.e2;
import app.ka;
import app.kh;
import app.lg;
import app.ma;
import app.n3;
import app.o3;
import app.p3;
import app.q3;
import app.r3;
import app.s3;
import app.sg;
import app.t3;
import app.u3;
import app.v3;
import app.w3;
import app.wi;
import app.x2;
import app.y3;
import app.z2;
import app.z3;
import app.za;

public final class UserAttributeEditor {
    public final wi config;
    public final ma dispatcher;
    /**
     * Only getUserId reads this, under lock; being volatile, an unlocked read would still see the
     * latest write.
     */
    public volatile String userId;
    public final za sessionData;
    public final sg sessionConfig;
    public final ReentrantLock lock;

    public UserAttributeEditor(wi config, z2 dispatcher, String userId, x2 sessionData, sg sessionConfig) {
        this.config = config;
        this.dispatcher = dispatcher;
        this.userId = userId;
        this.sessionData = sessionData;
        this.sessionConfig = sessionConfig;
        this.lock = new ReentrantLock();
    }

    /**
     * Rejects a blank key or value with a warning, then passes any ka from e2.g.s to the
     * dispatcher with no isAllowed check and no sanitizing. The method returns nothing, so the a
     * result is dropped.
     */
    public final void setStringAttribute(String key, String value) {
        LogLevel logLevel;
        if (StringUtils.isBlank(key)) {
            logLevel = LogLevel.W;
            ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(16), 6);
            return;
        }
        if (StringUtils.isBlank(value)) {
            logLevel = LogLevel.W;
            ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(17), 6);
            return;
        }
        try {
            ka event = e2.g.s(key, value);
            if (event != null) {
                ((z2) this.dispatcher).a(event);
            }
        } catch (Exception e) {
            // Only exceptions from the e2.g.s call or the a call land here; the two blank checks
            // sit outside the try.
            ErrorReporter.log(this, LogLevel.E, e, false, new KeyLogMessageSupplier(key, 26), 4);
        }
    }

    /**
     * Returns false for a disallowed key, a null ka or any exception; otherwise it returns the
     * dispatcher's a result for the sanitized key and value.
     */
    public final boolean setCustomStringAttribute(String key, String value) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (!AttributeKeys.isAllowed(key, this.sessionConfig.f())) {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(9), 6);
                return false;
            }
            ka event = e2.g.a(AttributeInput.sanitize(key), AttributeInput.sanitize(value));
            if (event == null) {
                return false;
            }
            return ((z2) this.dispatcher).a(event);
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(key, 19), 4);
            return false;
        }
    }

    /**
     * Returns true for any non-blank id that raises no exception, even when e2.g.a returns null
     * and nothing reaches the dispatcher; the a result is ignored.
     */
    public final boolean setSubscribed(String id) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (StringUtils.isBlank(id)) {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(4), 6);
                return false;
            }
            ka event = e2.g.a(id, kh.SUBSCRIBED);
            if (event != null) {
                ((z2) this.dispatcher).a(event);
            }
            return true;
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(id, 9), 4);
            return false;
        }
    }

    /**
     * The unlock sits in finally, so the lock is released on every path out of the read.
     */
    public final String getUserId() {
        String str;
        this.lock.lock();
        try {
            str = this.userId;
        } finally {
            this.lock.unlock();
        }
        return str;
    }

    /**
     * Arguments are value first, then key. A disallowed key returns false without the warning the
     * string setters log; only exceptions are reported, together with the key and value.
     */
    public final boolean setIntAttribute(int value, String key) {
        try {
            if (AttributeKeys.isAllowed(key, this.sessionConfig.f())) {
                ka event = e2.g.a(AttributeInput.sanitize(key), value);
                if (event != null) {
                    return ((z2) this.dispatcher).a(event);
                }
            }
            return false;
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new KeyNumberLogMessageSupplier(key, value, 1), 4);
            return false;
        }
    }

    /**
     * Follows the same flow as setCustomStringAttribute, but gets its ka from e2.g.q, passing one
     * sanitized string as the value.
     */
    public final boolean setCustomStringArrayAttribute(String key, String value) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (!AttributeKeys.isAllowed(key, this.sessionConfig.f())) {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(19), 6);
                return false;
            }
            ka event = e2.g.q(AttributeInput.sanitize(key), AttributeInput.sanitize(value));
            if (event == null) {
                return false;
            }
            return ((z2) this.dispatcher).a(event);
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(key, 7), 4);
            return false;
        }
    }

    /**
     * Mirrors setSubscribed with kh.UNSUBSCRIBED, including returning true when no ka is produced.
     */
    public final boolean setUnsubscribed(String id) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (StringUtils.isBlank(id)) {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(11), 6);
                return false;
            }
            ka event = e2.g.a(id, kh.UNSUBSCRIBED);
            if (event != null) {
                ((z2) this.dispatcher).a(event);
            }
            return true;
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(id, 25), 4);
            return false;
        }
    }

    /**
     * The guard rejects only non-null strings that isBlank reports as blank, so null passes
     * through to n3 unchanged.
     */
    public final void setFirstName(String firstName) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (firstName == null || !StringUtils.isBlank(firstName)) {
                Coroutines.launch(lg.a, null, null, new n3(this, firstName, null), 3);
            } else {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(5), 6);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(firstName, 11), 4);
        }
    }

    /**
     * Has no try block, so exceptions from isAllowed, sanitize or the converter reach the caller;
     * setIntCustomAttribute and setBooleanCustomAttribute wrap their calls to catch them.
     */
    public final boolean setCustomAttribute(Object value, String key, boolean allowJsonObject) {
        LogLevel logLevel = LogLevel.W;
        if (!AttributeKeys.isAllowed(key, this.sessionConfig.f())) {
            ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(3), 6);
            return false;
        }
        String validKey = AttributeInput.sanitize(key);
        // A null conversion rejects the value, and the warning carries the raw key and the
        // unconverted value.
        Object converted = AttributeKeys.valueConverter.convert(0, value);
        if (converted == null) {
            ErrorReporter.log(this, logLevel, null, false, new KeyValueLogMessageSupplier(key, value, 0), 6);
            return false;
        }
        // A JSONObject takes the dispatcher path only when allowJsonObject is true. Otherwise it
        // falls through to the o3 launch like any other converted value, which returns true once
        // launched.
        if (converted instanceof JSONObject && allowJsonObject) {
            ka event = e2.g.a(validKey, (JSONObject) converted);
            if (event == null) {
                ErrorReporter.log(this, logLevel, null, false, new KeyValueLogMessageSupplier(validKey, converted, 1), 6);
                return false;
            }
            return ((z2) this.dispatcher).a(event);
        }
        Coroutines.launch(lg.a, null, null, new o3(this, validKey, converted, null), 3);
        return true;
    }

    /**
     * Each element is sanitized into a list sized to the input. A null array throws at
     * values.length inside the try, so the call is reported and returns false. An empty array
     * still reaches e2.g.a as an empty String[].
     */
    public final boolean setStringArrayAttribute(String key, String[] values) {
        try {
            if (AttributeKeys.isAllowed(key, this.sessionConfig.f())) {
                String validKey = AttributeInput.sanitize(key);
                ArrayList<String> arrayList = new ArrayList<>(values.length);
                for (String item : values) {
                    arrayList.add(AttributeInput.sanitize(item));
                }
                ka event = e2.g.a(validKey, arrayList.toArray(new String[0]));
                if (event != null) {
                    return ((z2) this.dispatcher).a(event);
                }
            }
            return false;
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new KeyLogMessageSupplier(key, 27), 4);
            return false;
        }
    }

    /**
     * Boxes the int and turns off the JSONObject path; the try is here because setCustomAttribute
     * doesn't catch.
     */
    public final boolean setIntCustomAttribute(int value, String key) {
        try {
            return setCustomAttribute(Integer.valueOf(value), key, false);
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new KeyLogMessageSupplier(key, 15), 4);
            return false;
        }
    }

    public final boolean setBooleanCustomAttribute(String key, boolean value) {
        try {
            return setCustomAttribute(Boolean.valueOf(value), key, false);
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new KeyLogMessageSupplier(key, 22), 4);
            return false;
        }
    }

    /**
     * Builds text from i, option.value and j with PurchaseText.build, then passes it through
     * PurchaseText.encode(1, ...) before launching p3. A null option throws at option.value and is
     * reported with all three arguments.
     */
    public final void logPurchaseWithOptions(int i, PurchaseOption option, int j) {
        try {
            String text = PurchaseText.encode(1, PurchaseText.build(i, option.value, j));
            Coroutines.launch(lg.a, null, null, new p3(this, text, null), 3);
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new PurchaseLogMessageSupplier(i, option, j), 4);
        }
    }

    /**
     * Null skips every check and reaches q3 as null; a non-null blank email logs a warning and
     * stops.
     */
    public final void setEmail(String email) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (email != null) {
                if (StringUtils.isBlank(email)) {
                    ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(18), 6);
                    return;
                }
            }
            String trimmed;
            if (email != null) {
                // drops characters up to and including the space character from both ends
                int end = email.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isSpace = ObjectUtils.compare(email.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }
                        end--;
                    }
                }
                trimmed = email.subSequence(start, end + 1).toString();
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                boolean valid = false;
                AttributeInput.INSTANCE.getClass();
                // The trimmed email must be 1 to 255 characters long before emailPattern is tried;
                // an empty or longer result stays invalid.
                if (!(trimmed.length() == 0 || trimmed.length() > 255)) {
                    valid = AttributeInput.emailPattern.matches(trimmed);
                }
                if (!valid) {
                    // The log gets the raw, untrimmed email and a null level instead of logLevel.
                    ErrorReporter.log(this, null, null, false, new KeyLogMessageSupplier(email, 28), 7);
                    return;
                }
            }
            Coroutines.launch(lg.a, null, null, new q3(this, trimmed, null), 3);
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(email, 29), 4);
        }
    }

    public final boolean logCustomEvent(EventManifest eventManifest) {
        try {
            // Returns true as soon as Coroutines.launch returns; false means only that launching
            // r3 threw.
            Coroutines.launch(lg.a, null, null, new r3(this, eventManifest, null), 3);
            return true;
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new SubscriptionFailureMessage(eventManifest, 0), 4);
            return false;
        }
    }

    public final void setLastName(String lastName) {
        LogLevel logLevel = LogLevel.W;
        try {
            // Same null-or-non-blank rule as setFirstName, launching s3.
            if (lastName == null || !StringUtils.isBlank(lastName)) {
                Coroutines.launch(lg.a, null, null, new s3(this, lastName, null), 3);
            } else {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(8), 6);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(lastName, 18), 4);
        }
    }

    public final boolean setPushToken(PushToken pushToken) {
        try {
            // There is no null check, so a null pushToken is handed to t3 as is.
            Coroutines.launch(lg.a, null, null, new t3(this, pushToken, null), 3);
            return true;
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new IndexedMessageSupplier(15, pushToken), 4);
            return false;
        }
    }

    public final void setGender(String gender) {
        LogLevel logLevel = LogLevel.W;
        try {
            // Same null-or-non-blank rule as setFirstName, launching u3.
            if (gender == null || !StringUtils.isBlank(gender)) {
                Coroutines.launch(lg.a, null, null, new u3(this, gender, null), 3);
            } else {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(12), 6);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(gender, 21), 4);
        }
    }

    public final void setDateOfBirth(String dateOfBirth) {
        LogLevel logLevel = LogLevel.W;
        try {
            // Same rule again, launching v3; the string's date format is not checked here.
            if (dateOfBirth == null || !StringUtils.isBlank(dateOfBirth)) {
                Coroutines.launch(lg.a, null, null, new v3(this, dateOfBirth, null), 3);
            } else {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(7), 6);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(dateOfBirth, 17), 4);
        }
    }

    public final void setHomeCity(String homeCity) {
        LogLevel logLevel = LogLevel.W;
        try {
            // Same null-or-non-blank rule, launching w3.
            if (homeCity == null || !StringUtils.isBlank(homeCity)) {
                Coroutines.launch(lg.a, null, null, new w3(this, homeCity, null), 3);
            } else {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(10), 6);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(homeCity, 20), 4);
        }
    }

    /**
     * Checks run in order: key allowed, then coordinates accepted by
     * AttributeInput.isValidLocation, each failure logging its own warning. Only then is the
     * sanitized key with both coordinates passed to e2.g.a; a null ka is dropped without a log.
     */
    public final void setLocation(String key, double latitude, double longitude) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (!AttributeKeys.isAllowed(key, this.sessionConfig.f())) {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(6), 6);
                return;
            }
            if (!AttributeInput.isValidLocation(latitude, longitude)) {
                ErrorReporter.log(this, logLevel, null, false, new LocationLogMessageSupplier(2, latitude, longitude), 6);
                return;
            }
            ka event = e2.g.a(AttributeInput.sanitize(key), latitude, longitude);
            if (event != null) {
                ((z2) this.dispatcher).a(event);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLocationLogMessageSupplier(key, latitude, longitude, 0), 4);
        }
    }

    /**
     * A non-null number is trimmed the same way as in setEmail but has no length bound; it only
     * has to match phonePattern.
     */
    public final void setPhoneNumber(String phoneNumber) {
        LogLevel logLevel = LogLevel.W;
        try {
            if (phoneNumber == null || !StringUtils.isBlank(phoneNumber)) {
                String trimmed;
                if (phoneNumber != null) {
                    // drops characters up to and including the space character from both ends
                    int end = phoneNumber.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isSpace = ObjectUtils.compare(phoneNumber.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!isSpace) {
                                break;
                            }
                            end--;
                        }
                    }
                    trimmed = phoneNumber.subSequence(start, end + 1).toString();
                } else {
                    trimmed = null;
                }
                if (trimmed != null && !AttributeInput.phonePattern.matches(trimmed)) {
                    // On a mismatch the trimmed form, not the raw input, goes into the warning.
                    ErrorReporter.log(this, logLevel, null, false, new KeyLogMessageSupplier(trimmed, 10), 6);
                    return;
                }
                // Null passes the guard and reaches y3 unchanged.
                Coroutines.launch(lg.a, null, null, new y3(this, trimmed, null), 3);
            } else {
                ErrorReporter.log(this, logLevel, null, false, new LogMessageSupplier(2), 6);
            }
        } catch (Exception e) {
            ErrorReporter.log(this, logLevel, e, false, new KeyLogMessageSupplier(phoneNumber, 16), 4);
        }
    }

    public final boolean logPurchase(EventManifest eventManifest) {
        try {
            // Same shape as logCustomEvent, launching z3; a launch failure is reported with a
            // SubscriptionFailureMessage built from the manifest.
            Coroutines.launch(lg.a, null, null, new z3(this, eventManifest, null), 3);
            return true;
        } catch (Exception e) {
            ErrorReporter.log(this, LogLevel.W, e, false, new SubscriptionFailureMessage(eventManifest, 1), 4);
            return false;
        }
    }
}
