/*
 * Static holders shared by every screen: the JSON fields stay null until SplashActivity.ReadJson
 * runs, and only typedValue exists from class load.
 */
package eu.mirenia.template.recipes.ui;

import android.util.TypedValue;

import org.json.JSONArray;
import org.json.JSONObject;

/** The settings that SplashActivity.ReadJson reads from settings.json. */
public class Global {
	public static JSONObject jsonRoot;
	public static JSONObject jsonCImage;
	public static JSONObject jsonCColor;
	public static JSONArray jsonRecipes;
	public static TypedValue typedValue = new TypedValue();
}
