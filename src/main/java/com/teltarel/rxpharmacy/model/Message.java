/*
 * A message row that RefillQueries.getMessage maps by hand from _id, customer_id and body. It
 * holds a body, not a name, so it is not an Entity.
 */
package com.teltarel.rxpharmacy.model;

public class Message {
    private String id;
    private String customerId;
    private String body;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
