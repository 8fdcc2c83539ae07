/*
 * Runs the app end to end on the settings file: the splash delay and styling, listing and
 * searching recipes, search suggestions, the detail screen and its action bar, and the full-screen
 * ad. Before each test ReadJson refills Global. Started activities are checked through the
 * application's shadow queue of started intents, which nextStarted pops one at a time.
 */
package eu.mirenia.template.recipes.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wCollegeRecipes_4326963.R;

import eu.mirenia.template.recipes.content.RecipesDBContentProviderAuthority;
import eu.mirenia.template.recipes.content.SearchRecipeSuggestionsProvider;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecipesAppTest {

	/** Named in robolectric.properties: Robolectric's own starts nothing. */
	@Implements(Activity.class)
	public static class ShadowNavigateUp extends ShadowActivity {
		/**
		 * Starting the up intent puts it in the started-intents queue, where nextStarted can check
		 * it. Returning true reports the navigation as done.
		 */
		@Implementation
		protected boolean navigateUpTo(Intent upIntent) {
			realActivity.startActivity(upIntent);
			return true;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void readSettings() {
		// get() returns the activity without running any lifecycle step, so only ReadJson runs and
		// fills Global before each test.
		Robolectric.buildActivity(SplashActivity.class).get().ReadJson();
	}

	/**
	 * Pops the oldest started intent and asserts its target class. With nothing started the intent
	 * is null, and the call throws.
	 */
	private Intent nextStarted(Class<?> activity) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * setup() runs the list activity through create and resume. Its onCreate makes the ListView
	 * the only content child, so child 0 of android.R.id.content is that list.
	 */
	private static ListView list(Intent intent) {
		Activity activity = Robolectric.buildActivity(RecipeItemListActivity.class, intent).setup().get();
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static RecipeItemDetailActivity detail(Intent intent) {
		return Robolectric.buildActivity(RecipeItemDetailActivity.class, intent).setup().get();
	}

	/**
	 * Reads the action bar container's private mBackground field by reflection and expects a
	 * ColorDrawable, so a change to that field's name or type breaks this helper.
	 */
	private static int barColor(Activity activity) {
		Object bar = activity.findViewById(R.id.action_bar_container);
		return ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
	}

	@Test
	public void launcherShowsTheSettingsThenOpensTheListAfterASecond() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(0xFF3F51B5, ((ColorDrawable) splash.findViewById(R.id.lytSplash).getBackground()).getColor());
		assertEquals("Recipes", text(splash, R.id.txtAppName));
		assertNotNull(((ImageView) splash.findViewById(R.id.imgLogo)).getDrawable());

		// Idling 999 ms and then 1 ms pins the splash delay to exactly one second: nothing starts
		// before it, and the list starts on it.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		nextStarted(RecipeItemListActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void listShowsEveryRecipeAndOpensTheClickedOne() {
		ListView list = list(new Intent());
		assertEquals(3, list.getCount());
		// Unfiltered, position 2 holds array index 2, so item_id must be 2.
		list.performItemClick(null, 2, 2);
		assertEquals(2, nextStarted(RecipeItemDetailActivity.class).getLongExtra("item_id", -1));
	}

	@Test
	public void searchNarrowsTheListAndIsSuggestedUnderTheAuthorities() throws InterruptedException {
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "SOUP");
		ListView list = list(search);
		// Only one name contains soup in any case, and its list position 0 maps to array index 1.
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(1, nextStarted(RecipeItemDetailActivity.class).getLongExtra("item_id", -1));

		assertEquals("com.wCollegeRecipes_4326963.SearchRecipeSuggestionsProvider", SearchRecipeSuggestionsProvider.AUTHORITY);
		// Queries the suggestions provider through its SUGGEST_URI_PATH_QUERY path under the
		// authority, the way the search dialog would.
		Uri uri = Uri.parse("content://" + SearchRecipeSuggestionsProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
		// Stays null until a row comes back. The loop polls up to 100 times with 50 ms sleeps
		// between tries, about five seconds in all.
		String suggested = null;
		// The query is saved on a background thread
		for (int i = 0; i < 100 && suggested == null; i++, Thread.sleep(50)) {
			Cursor cursor = app.getContentResolver().query(uri, null, " ?", new String[] {"soup"}, null);
			if (cursor.moveToFirst()) {
				suggested = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY));
			}
			cursor.close();
		}
		// The saved query keeps the case it was typed in.
		assertEquals("SOUP", suggested);

		// putExtra replaces QUERY on the same intent, and no name contains the new query, so the
		// list is empty.
		assertEquals(0, list(search.putExtra(SearchManager.QUERY, "nothing like it")).getCount());
		assertEquals("com.wCollegeRecipes_4326963.RecipesDBContentProvider", RecipesDBContentProviderAuthority.CONTENT_AUTHORITY);
	}

	@Test
	public void detailShowsTheChosenRecipeOrNoneWithoutItemId() {
		// Covers indices 0 and 1; name and text are joined so one assertion checks both views.
		for (int i = 0; i < 2; i++) {
			RecipeItemDetailActivity detail = detail(new Intent().putExtra("item_id", (long) i));
			JSONObject recipe = Global.jsonRecipes.optJSONObject(i);
			assertEquals(recipe.optString("name") + recipe.optString("text"), text(detail, R.id.recipeitem_name) + text(detail, R.id.recipeitem_text));
		}
		// Without item_id, both views stay empty.
		RecipeItemDetailActivity empty = detail(new Intent());
		assertEquals("", text(empty, R.id.recipeitem_name) + text(empty, R.id.recipeitem_text));
	}

	@Test
	public void detailBarIsInColorPrimaryOrBlackAndUpStartsTheList() {
		// The first bar takes the color from the settings; an empty jsonCColor then makes the bar
		// black.
		assertEquals(0xFF3F51B5, barColor(detail(new Intent())));
		// Global is static, so this empty object stays in place until something assigns the field
		// again.
		Global.jsonCColor = new JSONObject();
		RecipeItemDetailActivity detail = detail(new Intent());
		assertEquals(Color.BLACK, barColor(detail));
		// android.R.id.home is the Up button, and through ShadowNavigateUp the up intent lands in
		// the started queue.
		assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		nextStarted(RecipeItemListActivity.class);
	}

	@Test
	public void adShowsOnceResumedAndNotAfterAPause() {
		// The main looper does not run until after the pause, so the banner's posted callbacks run
		// only then, and no dialog may appear.
		Robolectric.buildActivity(RecipeItemDetailActivity.class).create().start().resume().pause();
		shadowOf(getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
		detail(new Intent());
		// idle() runs the callbacks the banner posted, and a resumed detail activity must end with
		// the ad dialog showing.
		shadowOf(getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
