/*
 * Checks each loader's delivered result against the fixed rows of insertRows, with the refill
 * managers primed first where a loader reads them. Every test goes through load, so the loader
 * runs under the LoaderManager as it would from a screen and only its first delivery is inspected.
 * Identity checks show where a loader passes stored objects through rather than building new ones.
 */
package com.teltarel.rxpharmacy.db.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.teltarel.rxpharmacy.common.Session;
import com.teltarel.rxpharmacy.model.ConversationDetail;
import com.teltarel.rxpharmacy.model.Customer;
import com.teltarel.rxpharmacy.model.GuestRefill;
import com.teltarel.rxpharmacy.model.LocationList;
import com.teltarel.rxpharmacy.model.NewsCategory;
import com.teltarel.rxpharmacy.model.NewsFeed;
import com.teltarel.rxpharmacy.model.OrderHistoryDetail;
import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RefillItem;
import com.teltarel.rxpharmacy.model.RefillItemDetail;
import com.teltarel.rxpharmacy.model.RefillList;
import com.teltarel.rxpharmacy.model.RxData;
import com.teltarel.rxpharmacy.refill.RefillManager;
import com.teltarel.rxpharmacy.refill.guest.GuestRefillManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each loader started as a screen starts it, on the rows of insertRows.
 */
public class LoadersTest extends LoaderTestCase {

    @Before
    public void insertAll() {
        // JUnit runs the superclass's @Before first, so the database is open when the rows go in.
        insertRows();
    }

    /**
     * A customer id plus item details whose ids are compared with refill_item's third column, such
     * as "RX1"; package-private static so RulesTest builds the same shape.
     */
    static RefillConfirmation confirmation(String customerId, String... itemIds) {
        RefillConfirmation confirmation = new RefillConfirmation();
        Customer customer = new Customer();
        customer.setId(customerId);
        confirmation.setCustomer(customer);
        ArrayList<RefillItemDetail> items = new ArrayList<>();
        for (String itemId : itemIds) {
            RefillItemDetail item = new RefillItemDetail();
            item.setId(itemId);
            items.add(item);
        }
        confirmation.setItems(items);
        return confirmation;
    }

    @Test
    public void account() {
        assertEquals("Ann", load(new AccountLoader(activity)).getName());
    }

    @Test
    public void colors() {
        // The result is ignored; what matters is that loading copies pharmacy 1's two colors into
        // Session.
        load(new ColorLoader(activity));
        assertEquals(0xFF0000, Session.getInstance().getPrimaryColor());
        assertEquals(0x00FF00, Session.getInstance().getSecondaryColor());
    }

    @Test
    public void conversationList() {
        // A null filter lists the two conversations of account 1 and leaves row 3 out; "2" narrows
        // the list to row 2 alone.
        assertEquals(List.of("Refill", "Hours"), column(load(new ConversationListLoader(activity, null)), "subject"));
        assertEquals(List.of("Hours"), column(load(new ConversationListLoader(activity, "2")), "subject"));
    }

    @Test
    public void conversation() {
        ConversationDetail conversation = load(new ConversationLoader(activity, "1"));
        // For argument "1" the test expects message row 2 and customer 2.
        assertEquals("Ready", conversation.getMessage().getBody());
        assertEquals("Bob", conversation.getCustomer().getName());
    }

    @Test
    public void coupons() {
        assertEquals(List.of("10% off", "Free bag"), names(load(new CouponLoader(activity)).getCoupons()));
    }

    @Test
    public void guestRefillConfirmation() {
        ArrayList<RefillItem> items = new ArrayList<>();
        RefillConfirmation confirmation = confirmation("1", "RX9");
        // Primed on the guest manager, so the signed-in RefillManager's fields play no part.
        GuestRefillManager.getInstance().setItems(items);
        GuestRefillManager.getInstance().setConfirmation(confirmation);

        RefillList refillList = load(new GuestRefillConfirmationLoader(activity));
        // assertSame shows the stored list, the confirmation and its item details are passed
        // through without copying.
        assertSame(items, refillList.getItems());
        assertSame(confirmation, refillList.getConfirmation());
        assertSame(confirmation.getItems(), refillList.getItemDetails());
    }

    @Test
    public void guestRefill() {
        RefillConfirmation confirmation = new RefillConfirmation();
        // The loader hands this confirmation back by identity and adds pharmacy 1's info,
        // locations and details from the database.
        GuestRefillManager.getInstance().setConfirmation(confirmation);

        GuestRefill guestRefill = load(new GuestRefillLoader(activity));
        assertEquals("Corner Pharmacy", guestRefill.getPharmacyInfo().getName());
        assertSame(confirmation, guestRefill.getRefillConfirmation());
        assertEquals("Uptown", guestRefill.getLocation().getName());
        assertEquals(List.of("Downtown", "Uptown"), names(guestRefill.getLocations()));
        assertEquals(Map.of("phone", "555", "hours", "9-5"), guestRefill.getPharmacyDetails());
    }

    @Test
    public void inboxBranchLinkForTwoCustomers() {
        // Account 1 has two customers, so the null-customer link is expected rather than customer
        // 1's.
        assertEquals("inbox/all", load(new InboxBranchLinkLoader(activity)).getUrl());
    }

    @Test
    public void locationList() {
        LocationList locationList = load(new LocationListLoader(activity));
        assertEquals(List.of("Downtown", "Uptown"), names(locationList.getLocations()));
        // The current location is Uptown, the pharmacy 1 row whose last column is 1.
        assertEquals("Uptown", locationList.getLocation().getName());
    }

    @Test
    public void messageList() {
        assertEquals(List.of("Hello", "Ready"), column(load(new MessageListLoader(activity, "1")), "body"));
    }

    @Test
    public void newsFeed() {
        NewsCategory health = new NewsCategory();
        health.setId("1");
        // Only the category id is set; it filters the articles but not the category list, which
        // holds every category.
        NewsFeed newsFeed = load(new NewsFeedLoader(activity, health));
        assertEquals(List.of("Flu", "Sleep"), names(newsFeed.getArticles()));
        assertEquals(List.of("Health", "Diet"), names(newsFeed.getCategories()));
    }

    @Test
    public void orderHistoryDetails() {
        OrderHistoryDetail order = load(new OrderHistoryDetailsLoader(activity, "1"));
        assertEquals("shipped", order.getStatus());
        // Order 1's lines, rows 1 and 2; row 3 belongs to order 2.
        assertEquals(List.of("Statin", "Insulin"), names(order.getItems()));
    }

    @Test
    public void orderHistory() {
        // Rows 1 and 2 of orders in id order; the other account's row 3 is left out.
        assertEquals(List.of("shipped", "ready"), column(load(new OrderHistoryLoader(activity)), "status"));
    }

    @Test
    public void promotions() {
        assertEquals(List.of("Flu shots", "Vitamins"), names(load(new PromotionListLoader(activity))));
    }

    @Test
    public void refillConfirmationMatchesStoredRefills() {
        // A second stored RX2 for customer 1, so one confirmed id can match two rows.
        insert("refill_item", 5, 1, "RX2", "Insulin pen");
        RefillConfirmation confirmation = confirmation("1", "RX2", "RX9", "RX1");
        RefillManager.getInstance().setConfirmation(confirmation);

        RefillList refillList = load(new RefillConfirmationLoader(activity));
        assertSame(confirmation, refillList.getConfirmation());
        // In the confirmed order, each stored match, RX9 dropped, the other account's RX1 left out
        assertEquals(List.of("Insulin", "Insulin pen", "Statin"), names(refillList.getItemDetails()));
    }

    @Test
    public void reminders() {
        assertEquals(List.of("Take statin", "Take insulin"), names(load(new RemindersLoader(activity))));
    }

    @Test
    public void rxData() {
        RxData rxData = load(new RxDataLoader(activity));
        // Like ColorLoader, RxDataLoader copies the pharmacy colors into Session as part of its
        // load.
        assertEquals(0xFF0000, Session.getInstance().getPrimaryColor());
        assertEquals(0x00FF00, Session.getInstance().getSecondaryColor());
        assertEquals("Corner Pharmacy", rxData.getPharmacyInfo().getName());
        assertEquals("Uptown", rxData.getLocation().getName());
        assertEquals(List.of("Downtown", "Uptown"), names(rxData.getLocations()));
        assertEquals(List.of("10% off", "Free bag"), names(rxData.getCoupons()));
        assertEquals(Map.of("phone", "555", "hours", "9-5"), rxData.getPharmacyDetails());
        assertEquals(List.of("refills", "chat"), rxData.getPharmacyFeatures());
        assertEquals("Ann", rxData.getAccount().getName());
        // The customer list holds both of account 1's customers, while the family list holds only
        // customer 2.
        assertEquals(List.of("Ann", "Bob"), names(rxData.getCustomers()));
        assertEquals(List.of("Bob"), names(rxData.getFamilyMembers()));
        // Keyed by customer id; customer 3 of account 2 gets no key even though it has a refill
        // item.
        assertEquals(Set.of("1", "2"), rxData.getRefillItemsMap().keySet());
        assertEquals(List.of("Statin", "Insulin"), names(rxData.getRefillItemsMap().get("1")));
        assertEquals(List.of("Inhaler"), names(rxData.getRefillItemsMap().get("2")));
        assertEquals(List.of("Take statin", "Take insulin"), names(rxData.getReminders()));
        // Rows 1 and 2 of refill_history; row 3, the other account's, is left out.
        assertEquals(List.of("Statin", "Inhaler"), names(rxData.getRefillHistory()));
    }
}
