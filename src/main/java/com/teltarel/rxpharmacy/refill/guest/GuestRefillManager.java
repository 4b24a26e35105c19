/*
 * A second RefillManager instance with its own fields, reached only through
 * GuestRefillManager.getInstance(), never through RefillManager.getInstance().
 */
package com.teltarel.rxpharmacy.refill.guest;

import com.teltarel.rxpharmacy.refill.RefillManager;

/**
 * Holds in memory the guest refill in progress, apart from the signed-in one.
 */
public class GuestRefillManager extends RefillManager {
    private static final GuestRefillManager instance = new GuestRefillManager();

    public static GuestRefillManager getInstance() {
        return instance;
    }
}
