/*
 * Subclasses supply three reads, which loadData calls in order: the items, then the confirmation,
 * then filterItems on that confirmation. The result gathers them in one RefillList. Its item
 * details stay null when there is no confirmation, because filterItems is then never called.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;

import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RefillItem;
import com.teltarel.rxpharmacy.model.RefillItemDetail;
import com.teltarel.rxpharmacy.model.RefillList;

import java.util.ArrayList;

/**
 * Loads the items and the confirmation of a refill, and, where there is a confirmation, the item
 * details that filterItems gives for it.
 */
public abstract class RefillListLoader extends BaseLoader<RefillList> {

    public RefillListLoader(Context context) {
        super(context);
    }

    protected abstract ArrayList<RefillItem> loadItems();

    protected abstract RefillConfirmation loadConfirmation();

    /**
     * Receives only a non-null confirmation.
     */
    protected abstract ArrayList<RefillItemDetail> filterItems(RefillConfirmation refillConfirmation);

    @Override
    public RefillList loadData() {
        RefillList refillList = new RefillList();
        refillList.setItems(loadItems());

        RefillConfirmation confirmation = loadConfirmation();
        refillList.setConfirmation(confirmation);
        if (confirmation != null) {
            refillList.setItemDetails(filterItems(confirmation));
        }

        return refillList;
    }
}
