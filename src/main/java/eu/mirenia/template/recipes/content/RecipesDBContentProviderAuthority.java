package eu.mirenia.template.recipes.content;

import com.wCollegeRecipes_4326963.R;

import eu.mirenia.template.recipes.RecipesApplication;

/**
 * Class holding the RecipeDBContentProvider authority to be used in xml configuration where it's impossible to use string resource. 
 */
public class RecipesDBContentProviderAuthority {
	
	/**
	 * Authority of the content provider.<br/>
	 * Note: it should be used ONLY in xml configurations where its impossible to use string resource.
	 */
	public static final String CONTENT_AUTHORITY = RecipesApplication.INSTANCE.getString(R.string.recipes_content_authority);
}
