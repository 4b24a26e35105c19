/*
 * A pharmacy promotion carrying only Entity's ID and name.
 */
package com.teltarel.rxpharmacy.model;

public class Promotion extends Entity {
}
