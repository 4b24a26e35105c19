/*
 * Calls loadData or filterItems directly, outside the LoaderManager, to pin down what each loader
 * returns when rows or manager state are missing. Each test inserts only the rows it needs into
 * the empty database.
 */
package com.teltarel.rxpharmacy.db.loader;

import static com.teltarel.rxpharmacy.db.loader.LoadersTest.confirmation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltarel.rxpharmacy.common.Session;
import com.teltarel.rxpharmacy.model.ConversationDetail;
import com.teltarel.rxpharmacy.model.GuestRefill;
import com.teltarel.rxpharmacy.model.LocationList;
import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RxData;
import com.teltarel.rxpharmacy.refill.guest.GuestRefillManager;

import org.junit.Test;

import java.util.List;

/**
 * The answers that the loaders' comments give for missing data.
 */
public class RulesTest extends LoaderTestCase {

    @Test
    public void refillConfirmationWithNothingToMatchIsNull() {
        insert("account", 1, "Ann", 1);
        insert("customer", 1, 1, "Ann");
        insert("customer", 2, 1, "Bob");
        insert("refill_item", 1, 1, "RX1", "Statin");
        RefillConfirmationLoader loader = new RefillConfirmationLoader(activity);

        // No confirmed items gives null, and so do a missing customer, an empty customer id and
        // customer 2, who has no stored refill item.
        assertNull(loader.filterItems(confirmation("1")));
        RefillConfirmation noCustomer = confirmation("1", "RX1");
        noCustomer.setCustomer(null);
        assertNull(loader.filterItems(noCustomer));
        assertNull(loader.filterItems(confirmation("", "RX1")));
        assertNull(loader.filterItems(confirmation("2", "RX1")));
        // Customer 1 has stored items but no RX2, so the answer is an empty list, not null.
        assertEquals(List.of(), loader.filterItems(confirmation("1", "RX2")));
    }

    @Test
    public void inboxBranchLinkNeedsExactlyOneCustomer() {
        insert("account", 1, "Ann", 1);
        insert("inbox_link", 1, 1, "inbox/ann");
        insert("inbox_link", 2, null, "inbox/all");
        // With no customer rows, the null-customer link is returned.
        assertEquals("inbox/all", new InboxBranchLinkLoader(activity).loadData().getUrl());
        insert("customer", 1, 1, "Ann");
        // With exactly one customer, that customer's link is chosen; a fresh loader is built for
        // each check.
        assertEquals("inbox/ann", new InboxBranchLinkLoader(activity).loadData().getUrl());
    }

    @Test
    public void withoutPharmacyInfo() {
        insert("account", 1, "Ann", 1);
        insert("location", 1, 1, "Downtown", 1);
        // Set beforehand, so a null confirmation below can only come from the missing pharmacy
        // row.
        GuestRefillManager.getInstance().setConfirmation(new RefillConfirmation());
        // Distinct values set beforehand, so the later checks show ColorLoader leaves Session
        // untouched when there is no pharmacy row.
        Session.getInstance().setPrimaryColor(7);
        Session.getInstance().setSecondaryColor(8);

        // The account is null even though its row is present.
        RxData rxData = new RxDataLoader(activity).loadData();
        assertNull(rxData.getPharmacyInfo());
        assertNull(rxData.getAccount());
        // Coupons, promotions and colors all come back null without a pharmacy row.
        assertNull(new CouponLoader(activity).loadData().getCoupons());
        GuestRefill guestRefill = new GuestRefillLoader(activity).loadData();
        assertNull(guestRefill.getPharmacyInfo());
        assertNull(guestRefill.getRefillConfirmation());
        assertNull(new PromotionListLoader(activity).loadData());
        assertNull(new ColorLoader(activity).loadData());
        assertEquals(7, Session.getInstance().getPrimaryColor());
        assertEquals(8, Session.getInstance().getSecondaryColor());
        // A location row ending in 1 exists, but without its pharmacy the list is empty and no
        // current location is picked.
        LocationList locationList = new LocationListLoader(activity).loadData();
        assertTrue(locationList.getLocations().isEmpty());
        assertNull(locationList.getLocation());
    }

    @Test
    public void conversationWithoutMessage() {
        insert("customer", 1, 1, "Ann");
        ConversationDetail conversation = new ConversationLoader(activity, "1").loadData();
        // A customer row alone gives a non-null detail whose message and customer are both null.
        assertNotNull(conversation);
        assertNull(conversation.getMessage());
        assertNull(conversation.getCustomer());
    }

    @Test
    public void newsFeedWithoutCategoryHasEveryArticle() {
        insert("article", 1, 1, "Flu");
        insert("article", 2, 2, "Salt");
        // A null category returns the articles of both categories.
        assertEquals(List.of("Flu", "Salt"), names(new NewsFeedLoader(activity, null).loadData().getArticles()));
    }
}
