/*
 * Keeps one eagerly built instance shared across the process, so getInstance always returns the
 * same object, and both colors read 0 until a setter runs.
 */
package com.teltarel.rxpharmacy.common;

/**
 * Process-wide state: the pharmacy colors that ColorLoader and RxDataLoader set for the screens.
 */
public class Session {
    private static final Session instance = new Session();

    /**
     * Volatile, so a color set on one thread is seen by reads on another.
     */
    private volatile int primaryColor;
    private volatile int secondaryColor;

    public static Session getInstance() {
        return instance;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}
