package com.teltarel.rxpharmacy.model;

/**
 * An item of the refill in progress.
 */
public class RefillItem extends Entity {
}
