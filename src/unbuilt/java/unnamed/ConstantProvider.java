/*
 * Supplies one value per instance, chosen by kind each time invoke is called: a boolean, Unit, the
 * result of a no-argument static call, or a fixed log-style message. An instance keeps no other
 * state, so a given kind always takes the same branch. Kinds outside 0 to 28 fall through to the
 * default message.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.facebook.imageutils.BitmapUtil;

import expo.modules.notifications.notifications.channels.AndroidXNotificationsChannelsProvider;

import kotlin.Unit;

public final class ConstantProvider implements Supplier2 {
    /**
     * Selects the branch in invoke and is set once, at construction.
     */
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns true boxed as a Boolean; kinds 1 and 2 both return Unit.INSTANCE.
        switch (kind) {
            case 0: {
                return true;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3 to 16, 18 to 20, 26 and 27 return whatever the named static method
                // gives. Each call runs the method again, and nothing is stored.
                return AndroidXNotificationsChannelsProvider.a();
            }
            case 4: {
                return BackgroundInAppMessagePreparer.i();
            }
            case 5: {
                return BackgroundInAppMessagePreparer.o();
            }
            case 6: {
                return BackgroundInAppMessagePreparer.e();
            }
            case 7: {
                return BackgroundInAppMessagePreparer.n();
            }
            case 8: {
                return BackgroundInAppMessagePreparer.q();
            }
            case 9: {
                return BackgroundInAppMessagePreparer.c();
            }
            case 10: {
                return BackgroundInAppMessagePreparer.m();
            }
            case 11: {
                return BackgroundInAppMessagePreparer.s();
            }
            case 12: {
                return BackgroundInAppMessagePreparer.a();
            }
            case 13: {
                return BackgroundInAppMessagePreparer.k();
            }
            case 14: {
                return BackgroundInAppMessagePreparer.r();
            }
            case 15: {
                return BackgroundInAppMessagePreparer.g();
            }
            case 16: {
                return BackgroundInAppMessagePreparer.h();
            }
            case 17: {
                // Kind 17 always returns this fixed text about building Banner JSON.
                bo.app.q companion = BannerJsonSupport.companion;
                return "Caught exception creating Banner Json.";
            }
            case 18: {
                return BannerJavascriptInterface.h();
            }
            case 19: {
                return BannerJavascriptInterface.e();
            }
            case 20: {
                return BannerJavascriptInterface.d();
            }
            case 21: {
                // Kinds 21 and 23 start a builder with "Starting migration for key: " and pass it,
                // together with a ConfigKey, to bo.app.z.a, returning its result. Only the key
                // differs between the two.
                StringBuilder sb = new StringBuilder("Starting migration for key: ");
                return bo.app.z.a(ConfigKey.BANNERS, sb);
            }
            // Kinds 22, 24 and 25 return fixed migration status texts.
            case 22: {
                return "Failed to migrate banner storage to DataStore.";
            }
            case 23: {
                StringBuilder sb = new StringBuilder("Starting migration for key: ");
                return bo.app.z.a(ConfigKey.BANNERS_IMPRESSION_MAP, sb);
            }
            case 24: {
                return "Migration for Banners impression map completed successfully.";
            }
            case 25: {
                return "Failed to migrate banner impression map to DataStore.";
            }
            case 26: {
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            }
            case 27: {
                return BitmapUtil.a();
            }
            case 28: {
                // Kind 28 returns a fixed text about sending cached content cards.
                Log2 companion = ContentCardsSupport.companion;
                return "Failed to send cached content cards upon subscribeToContentCardsUpdates.";
            }
            // Any kind above 28 or below 0 ends here. For example, both new ConstantProvider(40)
            // and kind 29 return this same text.
            default: {
                Log2 companion = ContentCardsSupport.companion;
                return "Content Cards is not enabled, skipping cache refresh";
            }
        }
    }
}
