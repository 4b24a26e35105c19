/*
 * A pharmacy location carrying only Entity's ID and name.
 */
package com.teltarel.rxpharmacy.model;

public class Location extends Entity {
}
