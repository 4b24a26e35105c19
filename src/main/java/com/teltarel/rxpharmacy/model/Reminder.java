/*
 * A reminder carrying only Entity's ID and name.
 */
package com.teltarel.rxpharmacy.model;

public class Reminder extends Entity {
}
