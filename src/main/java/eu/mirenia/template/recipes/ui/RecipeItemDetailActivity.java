package eu.mirenia.template.recipes.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;

import com.appsgeyser.sdk.AppsgeyserSDK;
import com.appsgeyser.sdk.ads.AdView;
import com.appsgeyser.sdk.ads.FullScreenBanner;
import com.appsgeyser.sdk.ads.IFullScreenBannerListener;
import com.wCollegeRecipes_4326963.R;

import eu.mirenia.template.recipes.fragment.RecipeItemDetailFragment;

import org.json.JSONException;

/**
 * An activity representing a single RecipeItem detail screen.
 * <p/>
 * This activity is mostly just a 'shell' activity containing nothing more than a
 * {@link eu.mirenia.template.recipes.fragment.RecipeItemDetailFragment}.
 */
public class RecipeItemDetailActivity extends ActionBarActivity {
	
	private boolean activityVisible;
	
    public AdView adView;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recipeitem_detail);
        adView = (AdView) findViewById(R.id.adView);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to black when themeColors has no colorPrimary. This relies on
        // Global.jsonCColor having been filled by SplashActivity.ReadJson, and Color.parseColor
        // throws on a malformed color string.
        String colorPrimary = "#000000";
        try { colorPrimary = Global.jsonCColor.getString("colorPrimary"); }
        catch (JSONException e) { e.printStackTrace(); }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));

        // Load the full-screen ad and show it once loaded while the activity is visible
        AppsgeyserSDK.setActivity(this);
        final FullScreenBanner banner = AppsgeyserSDK.getFullScreenBanner();
        // The listener is registered before load() so that the finished-load callback reaches it.
        banner.setListener(new IFullScreenBannerListener() {
            @Override
            public void onLoadStarted() {
                Log.d("appsgeyser_sdk", "onLoadStarted");
            }
            @Override
            public void onLoadFinished() {
                Log.d("appsgeyser_sdk", "fs ad load finish");
                // The ad loads asynchronously, so it is shown only if the activity is still
                // resumed and not finishing. If loading finishes while the activity is paused, it
                // is not shown later, because onResume never calls show().
                if (!isFinishing() && activityVisible) {
                    // will be shown on activity
                    banner.show();
                }
            }
            @Override
            public void onAdFailedToLoad() {
                Log.e("appsgeyser_sdk", "ad not loaded");
            }
            @Override
            public void onAdHided() {
                Log.e("appsgeyser_sdk", "onAdHided");
            }
        });

        Log.d("appsgeyser_sdk", "fs ad load start");
        banner.load();

        // savedInstanceState is non-null when there is fragment state
        // saved from previous configurations of this activity
        // (e.g. when rotating the screen from portrait to landscape).
        // In this case, the fragment will automatically be re-added
        // to its container so we don't need to manually add it.
        // For more information, see the Fragments API guide at:
        //
        // http://developer.android.com/guide/components/fragments.html
        //
        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            long itemId = getIntent().getLongExtra("item_id", -1);
            
            // itemId is -1 when the intent has no item_id extra, and that value is passed to the
            // fragment unchanged.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.recipeitem_detail_container, RecipeItemDetailFragment.create(itemId))
                    .commit();
        }
    }
	
	@Override
	public void onPause() {
		super.onPause();
		// Cleared here and set again in onResume, so it is true only between onResume and onPause;
		// the ad callback above checks it.
		activityVisible = false;
		// adView may be null, so both lifecycle methods check it before forwarding.
		if (adView != null) {
			adView.onPause();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		activityVisible = true;
		if (adView != null) {
			adView.onResume();
		}
	}
	
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown. Use NavUtils to allow users
                // to navigate up one level in the application structure. For
                // more details, see the Navigation pattern on Android Design:
                //
                // http://developer.android.com/design/patterns/navigation.html#up-vs-back
                //
            	NavUtils.navigateUpTo(this, new Intent(this, RecipeItemListActivity.class));
                // Returning true marks the Up press as handled, so the superclass does not process
                // it again.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
