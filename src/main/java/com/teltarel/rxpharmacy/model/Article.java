package com.teltarel.rxpharmacy.model;

/**
 * A news article; its name is the title.
 */
public class Article extends Entity {
}
