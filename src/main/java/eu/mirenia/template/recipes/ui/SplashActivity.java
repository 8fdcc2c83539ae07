/*
 * Shows a splash screen tinted and labelled from the bundled settings.json, then moves on to the
 * recipe list. onCreate starts the SDK, calls ReadJson to fill the shared Global JSON fields, and
 * styles the screen from them. The 1000 ms timer set at the start later calls run(), which starts
 * RecipeItemListActivity.
 */
package eu.mirenia.template.recipes.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsgeyser.sdk.AppsgeyserSDK;
import com.appsgeyser.sdk.analytics.Analytics;
import com.wCollegeRecipes_4326963.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity implements Runnable {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_splash);		
		// run() is posted to the UI thread's queue, so it fires only after onCreate returns, at
		// least one second later.
		findViewById(android.R.id.content).postDelayed(this, 1000); 

        //Starting sdk
        AppsgeyserSDK.takeOff(getApplication(), getString(R.string.widgetID));
        Analytics appsgeyserAnalytics = AppsgeyserSDK.getAnalytics();
        if (appsgeyserAnalytics != null) {appsgeyserAnalytics.ActivityStarted();}

		// Must come before the Global.jsonCColor and Global.jsonRoot reads below, because ReadJson
		// is what assigns them.
		ReadJson();
		
		// White stays in use when themeColors has no colorPrimary key.
		String colorPrimary = "#FFFFFF";
		try
		{
			colorPrimary = Global.jsonCColor.getString("colorPrimary");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		FrameLayout lytSplash = findViewById(R.id.lytSplash);
		lytSplash.setBackgroundColor(Color.parseColor(colorPrimary));
		
		TextView txtAppName = findViewById(R.id.txtAppName);
		ImageView imgLogo = findViewById(R.id.imgLogo);

		try
		{
			txtAppName.setText(Global.jsonRoot.getString("name"));
			// The icon value is a file path inside the app's assets.
			InputStream in = getAssets().open(Global.jsonRoot.getString("icon"));
			// Global.typedValue has DENSITY_DEFAULT density, set in ReadJson, so the image is
			// scaled as a default-density resource.
			Drawable d = Drawable.createFromResourceStream(null, Global.typedValue, in, null);
			in.close();
			imgLogo.setImageDrawable(d);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void ReadJson()
	{
		// Lines are joined without newlines, which JSON parsing tolerates because line breaks are
		// only whitespace there.
		StringBuffer datax = new StringBuffer("");
		BufferedReader reader = null;

		try {
			//load and read json.
			reader = new BufferedReader(new InputStreamReader(getAssets().open("settings.json")));

			String temp;
			while ((temp = reader.readLine()) != null)
				datax.append(temp);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try
		{
			Global.jsonRoot = new JSONObject(datax.toString());
			// Image settings are read straight from the root object.
			Global.jsonCImage = Global.jsonRoot;
			Global.jsonCColor = Global.jsonRoot.getJSONObject("themeColors");
			Global.jsonRecipes = Global.jsonRoot.getJSONArray("recipes");
			Global.typedValue.density = TypedValue.DENSITY_DEFAULT;
		}
		catch (JSONException e)
		{
			e.toString();
		}
	}

	public void run() {
		startActivity(new Intent(this, RecipeItemListActivity.class));
		// finish() drops the splash from the back stack, so Back from the list does not return
		// here.
		finish();
	} 
}
