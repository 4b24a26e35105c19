/*
 * Reads reminders, news categories and articles into Entity subclasses. All three queries select
 * _id and name for the entity helper.
 */
package com.teltarel.rxpharmacy.db;

import static com.teltarel.rxpharmacy.db.DatabaseHelper.entity;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.list;

import android.database.sqlite.SQLiteDatabase;

import com.teltarel.rxpharmacy.model.Article;
import com.teltarel.rxpharmacy.model.NewsCategory;
import com.teltarel.rxpharmacy.model.Reminder;

import java.util.ArrayList;

public class NewsQueries {

    public static ArrayList<Reminder> getReminders(SQLiteDatabase db) {
        return list(db, "SELECT _id, name FROM reminder", c -> entity(c, new Reminder()));
    }

    /**
     * The category's articles; a null categoryId gives every article.
     */
    public static ArrayList<Article> getArticles(SQLiteDatabase db, String categoryId) {
        // ?1 is bound in both places. A null categoryId becomes '', so ?1 = '' holds for every
        // row. An ID such as "3" makes that test false and keeps only rows with category_id = 3.
        return list(db, "SELECT _id, name FROM article WHERE ?1 = '' OR category_id = ?1", c -> entity(c, new Article()), categoryId);
    }

    public static ArrayList<NewsCategory> getCategories(SQLiteDatabase db) {
        return list(db, "SELECT _id, name FROM news_category", c -> entity(c, new NewsCategory()));
    }
}
