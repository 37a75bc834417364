/*
 * Offers the distinct Prefix column values as a single-choice list and returns the pick through a
 * request channel. The constructor reads the values once and makes each the id and name of an
 * item. attachView resolves the request being answered, held or next from the source, and
 * setSelection stores it. A tap that lands before any request is known is kept in pendingItem.
 * setSelection sends it once a request arrives, so the order of tap and request arrival does not
 * lose the choice.
 */
package com.evrinex.bim.docs.ui.filters.prefix;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class PrefixFilterPresenter
        extends SingleSelectableListPresenter<PrefixFilterItem, PrefixFilterSource,
        SingleSelectableListView<PrefixFilterItem>> {

    private final List<PrefixFilterItem> items;
    private PrefixFilterSource source;
    private RequestResult<PrefixFilterItem> selection;
    /**
     * Item chosen before the selection arrived; sent once setSelection receives it.
     */
    private PrefixFilterItem pendingItem;

    public PrefixFilterPresenter(PrefixFilterSource source,
                              ResourceProvider resourceProvider, DatabaseHelper databaseHelper) {
        super(source);
        this.source = source;

        // The localized "any" string is handed to the helper along with the column name.
        ArrayList<String> allValues = databaseHelper.getDistinctPointColumn("Prefix", resourceProvider.getString(R.string.any));


        items = new ArrayList<>();

        for (String value : allValues) {
            items.add(new PrefixFilterItem(value, value ));
        }

    }

    private rx.Observable<RequestResult<PrefixFilterItem>> toSelectionObservable(RequestResult<PrefixFilterItem> selection) {
        // A held selection is reused so a reattached view does not wait on the source again.
        return selection != null ? rx.Observable.just(selection) : source.requestObservable();
    }

    private void setSelection(RequestResult<PrefixFilterItem> selection) {
        this.selection = selection;
        // Both checks matter: a null selection has no request code, and with no pending item there
        // is nothing to send. For example, if item A is tapped first and a request with code 7
        // arrives later, A is sent under 7 and the slot is cleared, so the next update does not
        // resend it.
        if (selection != null && pendingItem != null) {
            source.sendResult(selection.getRequestCode(), pendingItem);
            pendingItem = null;
        }
    }

    @Override
    protected rx.Observable<List<PrefixFilterItem>> getItemsObservable() {
        return rx.Observable.just(items);
    }

    @Override
    public void attachView(SingleSelectableListView<PrefixFilterItem> view) {
        super.attachView(view);

        // The stream runs through AppUtils' IO/main transformer and is kept with the presenter's
        // subscriptions.
        addSubscription(rx.Observable.just(selection)
                .switchMap(this::toSelectionObservable)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::setSelection));
    }

    @Override
    public void onItemSelected(PrefixFilterItem item, Boolean isSelected) {
        // Sends the result under the request code of the current selection, or holds it until
        // the selection arrives.
        if (selection == null) {
            // Another tap before the selection arrives overwrites this one, so only the last
            // choice is delivered.
            pendingItem = item;
            return;
        }
        source.sendResult(selection.getRequestCode(), item);
    }
}
