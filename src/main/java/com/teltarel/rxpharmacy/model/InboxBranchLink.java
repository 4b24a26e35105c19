/*
 * Holds one URL, read from inbox_link by RefillQueries.getInboxBranchLink.
 */
package com.teltarel.rxpharmacy.model;

public class InboxBranchLink {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
