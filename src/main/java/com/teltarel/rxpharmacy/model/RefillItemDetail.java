package com.teltarel.rxpharmacy.model;

/**
 * A stored refill item; its ID is the prescription number.
 */
public class RefillItemDetail extends Entity {
}
