/*
 * Holds articles next to categories. Both lists are null until set, and nothing here links an
 * article to its category.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

public class NewsFeed {
    private ArrayList<Article> articles;
    private ArrayList<NewsCategory> categories;

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<Article> articles) {
        this.articles = articles;
    }

    public ArrayList<NewsCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<NewsCategory> categories) {
        this.categories = categories;
    }
}
