/*
 * Lists recipe names from Global.jsonRecipes in a ListView built in code, so the array must be
 * loaded before onCreate. A search intent narrows the list to names holding the query and records
 * the query for recent suggestions. itemIds maps each list position to its array index, so a click
 * opens RecipeItemDetailActivity on the right recipe. The menu's single item opens the search.
 */
package eu.mirenia.template.recipes.ui;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wCollegeRecipes_4326963.R;

import eu.mirenia.template.recipes.content.SearchRecipeSuggestionsProvider;

import java.util.ArrayList;
import java.util.List;

public class RecipeItemListActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

	// The index in Global.jsonRecipes of each listed recipe
	private final List<Long> itemIds = new ArrayList<Long>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// simple_list_item_1 shows each added name as one line, and adapter positions match
		// itemIds entries one for one.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);

		// A search lists the recipes whose name contains the query
		String query = "";
		if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
			query = getIntent().getStringExtra(SearchManager.QUERY);
			new SearchRecentSuggestions(this, SearchRecipeSuggestionsProvider.AUTHORITY, SearchRecipeSuggestionsProvider.MODE)
					.saveRecentQuery(query, null);
		}
		for (int i = 0; i < Global.jsonRecipes.length(); i++) {
			String name = Global.jsonRecipes.optJSONObject(i).optString("name");
			// Both sides are lower-cased, so the match ignores case: a query of SOUP lowers to
			// soup, which a name such as Tomato Soup contains once lowered.
			if (name.toLowerCase().contains(query.toLowerCase())) {
				// Index and name are added together, so list position n maps to itemIds.get(n),
				// the recipe's index in the array.
				itemIds.add((long) i);
				adapter.add(name);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.search).setIcon(android.R.drawable.ic_menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Search is the only item
		return onSearchRequested();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the array index, not the list position, so a filtered list still opens the right
		// recipe.
		startActivity(new Intent(this, RecipeItemDetailActivity.class).putExtra("item_id", itemIds.get(position)));
	}
}
