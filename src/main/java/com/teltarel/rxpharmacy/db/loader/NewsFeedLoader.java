/*
 * Loads the articles for one news category, together with the list of news categories, into a
 * NewsFeed. Only the category's id is kept from the constructor argument.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.NewsQueries;
import com.teltarel.rxpharmacy.model.NewsCategory;
import com.teltarel.rxpharmacy.model.NewsFeed;

public class NewsFeedLoader extends BaseLoader<NewsFeed> {
    private static final Uri newsFeedUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/news_feed");

    private String categoryId;

    public NewsFeedLoader(Context context, NewsCategory category) {
        super(context);

        // A null category gives a null categoryId, which is passed to the article query as it is.
        categoryId = category == null ? null : category.getId();
    }

    public static void notifyNewsFeedChanged(Context context) {
        context.getContentResolver().notifyChange(newsFeedUri, null);
    }

    @Override
    protected Uri getUri() {
        return newsFeedUri;
    }

    @Override
    public NewsFeed loadData() {
        NewsFeed newsFeed = new NewsFeed();
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        newsFeed.setArticles(NewsQueries.getArticles(db, categoryId));
        // The category query does not take categoryId, so the category list does not depend on
        // which category was chosen.
        newsFeed.setCategories(NewsQueries.getCategories(db));

        return newsFeed;
    }
}
