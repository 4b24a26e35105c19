/*
 * Subclasses supply the data query and the URI to watch. loadInBackground calls loadData on a
 * worker thread, and deliverResult caches what comes back. A start registers the observer once and
 * either redelivers the cache or forces a load.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.net.Uri;

/**
 * Runs loadData in the background and keeps its last result. While the loader is started, a
 * notify on getUri makes it load again; a notify while it is stopped reloads on the next start.
 */
public abstract class BaseLoader<T> extends AsyncTaskLoader<T> {
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    /**
     * Keeps registration to one per loader across start-stop cycles; onReset clears it.
     */
    private boolean observing;
    /**
     * The last result, delivered again on start.
     */
    protected T data;

    public BaseLoader(Context context) {
        super(context);
    }

    protected abstract Uri getUri();

    public abstract T loadData();

    @Override
    public T loadInBackground() {
        return loadData();
    }

    @Override
    public void deliverResult(T data) {
        // A result that arrives after reset is dropped, not cached.
        if (isReset()) {
            return;
        }
        // Cached even while stopped, so the next start can deliver it without loading.
        this.data = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!observing) {
            getContext().getContentResolver().registerContentObserver(getUri(), false, observer);
            observing = true;
        }
        if (data != null) {
            deliverResult(data);
        }
        // takeContentChanged also clears the flag a notify set during a stop, so one change causes
        // one reload.
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        data = null;
        if (observing) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            observing = false;
        }
    }
}
