/*
 * Pairs a message with a customer. Both start null and change only through the setters, so readers
 * must allow for either being absent.
 */
package com.teltarel.rxpharmacy.model;

public class ConversationDetail {
    private Message message;
    private Customer customer;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
