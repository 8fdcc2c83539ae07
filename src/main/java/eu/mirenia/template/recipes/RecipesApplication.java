/*
 * Exposes the running application through INSTANCE, assigned in attachBaseContext because that
 * hook runs earlier than onCreate.
 */
package eu.mirenia.template.recipes;

import android.app.Application;
import android.content.Context;

public class RecipesApplication extends Application {

	/** Set before the content providers, which read it, are created. */
	public static RecipesApplication INSTANCE;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		INSTANCE = this;
	}
}
