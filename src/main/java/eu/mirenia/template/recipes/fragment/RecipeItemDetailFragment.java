/*
 * Builds the detail view for one recipe. create stores the id in the fragment arguments, and
 * onCreateView reads it back. It then fills the name and text views from the matching entry of
 * Global.jsonRecipes, which must already be loaded.
 */
package eu.mirenia.template.recipes.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wCollegeRecipes_4326963.R;

import eu.mirenia.template.recipes.ui.Global;

import org.json.JSONObject;

/** Shows the recipe at index item_id of Global.jsonRecipes; none for -1. */
public class RecipeItemDetailFragment extends Fragment {

	/**
	 * The id goes in the arguments rather than a field because the framework re-creates fragments
	 * with the no-argument constructor and restores only their arguments.
	 */
	public static RecipeItemDetailFragment create(long itemId) {
		Bundle arguments = new Bundle();
		arguments.putLong("item_id", itemId);
		RecipeItemDetailFragment fragment = new RecipeItemDetailFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recipeitem_detail, container, false);
		// The long is cast to int for the array lookup, and optJSONObject gives null for any index
		// out of range. So -1, or an index past the end, leaves the layout's texts untouched, and
		// optString gives an empty string for a missing key.
		JSONObject recipe = Global.jsonRecipes.optJSONObject((int) getArguments().getLong("item_id"));
		if (recipe != null) {
			((TextView) rootView.findViewById(R.id.recipeitem_name)).setText(recipe.optString("name"));
			((TextView) rootView.findViewById(R.id.recipeitem_text)).setText(recipe.optString("text"));
		}
		return rootView;
	}
}
