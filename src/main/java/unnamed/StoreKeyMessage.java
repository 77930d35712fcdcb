/*
 * Builds a log message about a data-store operation on a key. invoke picks the text by kind, so
 * the string is only built when the supplier is called.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function0;

public final class StoreKeyMessage implements Function0 {
	public final int kind;
	public final Preferences.Key key;

	public StoreKeyMessage(Preferences.Key key, int i) {
		this.kind = i;
		this.key = key;
	}

	@Override
	public final Object invoke() {
		String stringBuilder2;
		// Kind 0 concatenates the whole key object, while kind 1 and every other value append only
		// the key's name before the final period.
		switch (this.kind) {
			case 0: {
				stringBuilder2 = "Clearing all data for key: " + this.key + '.';
				break;
			}
			case 1: {
				StringBuilder stringBuilder = new StringBuilder("Checking if data store contains data for key: ");
				stringBuilder2 = stringBuilder.append(this.key.getName()).append('.').toString();
				break;
			}
			default: {
				StringBuilder stringBuilder = new StringBuilder("Reading data for key: ");
				stringBuilder2 = stringBuilder.append(this.key.getName()).append('.').toString();
			}
		}
		return stringBuilder2;
	}
}
