/*
 * A news category carrying only Entity's ID and name.
 */
package com.teltarel.rxpharmacy.model;

public class NewsCategory extends Entity {
}
