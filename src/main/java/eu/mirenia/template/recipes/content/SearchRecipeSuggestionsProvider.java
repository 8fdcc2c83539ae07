package eu.mirenia.template.recipes.content;

import android.content.SearchRecentSuggestionsProvider;

import com.wCollegeRecipes_4326963.R;

import eu.mirenia.template.recipes.RecipesApplication;

/**
 * Class implementing the search suggestions predefined implementation.<br/>
 * Class is configured and used from searchable.xml file.
 */
public class SearchRecipeSuggestionsProvider extends SearchRecentSuggestionsProvider {
    /**
     * This is the authority used in resource file for searchable provider.
     */
    public final static String AUTHORITY = getAuthority();
    /**
     * Whatever saves recent queries must use this same mode and authority, or nothing saved will
     * show up here.
     */
    public final static int MODE = DATABASE_MODE_QUERIES;

    /**
     * The authority is the package name followed by the suffix resource, so each app package gets
     * its own authority.
     */
    private static String getAuthority() {
        return RecipesApplication.INSTANCE.getPackageName() + RecipesApplication.INSTANCE.getString(R.string.search_suggestions_authority);
    }

    public SearchRecipeSuggestionsProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
