/*
 * A pharmacy coupon with only the ID and name that Entity carries.
 */
package com.teltarel.rxpharmacy.model;

public class Coupon extends Entity {
}
