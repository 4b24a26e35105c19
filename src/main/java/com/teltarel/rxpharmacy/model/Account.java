package com.teltarel.rxpharmacy.model;

/**
 * The signed-in account.
 */
public class Account extends Entity {
}
