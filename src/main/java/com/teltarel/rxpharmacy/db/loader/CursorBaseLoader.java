/*
 * Adds cursor ownership to BaseLoader's caching, closing each cursor once nothing holds it: on
 * replacement, on a canceled load, on delivery after reset, and on reset.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.Cursor;

/**
 * BaseLoader for a Cursor from loadCursor, filled in the background. It closes the cursor that a
 * new one replaces, and the last one on reset.
 */
public abstract class CursorBaseLoader extends BaseLoader<Cursor> {

    public CursorBaseLoader(Context context) {
        super(context);
    }

    protected abstract Cursor loadCursor();

    @Override
    public Cursor loadData() {
        Cursor cursor = loadCursor();
        if (cursor != null) {
            // Fill the cursor window here, off the main thread
            cursor.getCount();
        }
        return cursor;
    }

    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            close(data);
            return;
        }
        // Read before super.deliverResult overwrites data.
        Cursor old = this.data;
        super.deliverResult(data);
        // A start redelivers the cached cursor itself, which must stay open.
        if (old != data) {
            close(old);
        }
    }

    @Override
    public void onCanceled(Cursor data) {
        close(data);
    }

    @Override
    protected void onReset() {
        // Taken before super.onReset sets data to null.
        Cursor cursor = data;
        super.onReset();
        close(cursor);
    }

    private static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
