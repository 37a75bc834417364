package com.evrinex.bim.docs.ui.base.assignee;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectableView;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base presenter for assignee selectable lists backed by {@link AssigneeManager}.
 */
public abstract class AssigneePresenter<S extends AssigneeEntity, T extends RequestChannel<S>, V extends AssigneeSelectableView<S>>
        extends SingleSelectableListPresenter<S, T, V> {

    private RequestChannel<S> listModel;
    protected AssigneeManager assigneeStore;
    protected LoginManager userRepository;
    private boolean rawList = false;

    private RequestResult<S> selectedItem;

    /**
     * @param listModel        selectable list model that handles selection requests
     * @param assigneeStore    the store of assignees.
     * @param userRepository   source of the current user.
     */
    public AssigneePresenter(T listModel, AssigneeManager assigneeStore,
                             LoginManager userRepository) {
        super(listModel);
        this.listModel = listModel;
        this.assigneeStore = assigneeStore;
        this.userRepository = userRepository;
    }

    /**
     * Moves the entry of the current user, if present, to the top of the list.
     */
    private rx.Observable<List<S>> moveToTop(UserEntity currentUser, List<S> items) {
        // Only the first entry with a matching id is moved; if none matches, the order stays the
        // same.
        S userItem = null;
        for (S item : items) {
            if (item.getOxygenId().equals(currentUser.getOxygenId())) {
                userItem = item;
                break;
            }
        }
        if (userItem != null) {
            items.remove(userItem);
            items.add(0, userItem);
        }
        return rx.Observable.just(items);
    }

    private rx.Observable<RequestResult<S>> selectedOrDefault(RequestResult<S> selectedItem) {
        // With no selection cached yet, the result comes from the channel's pending request.
        return selectedItem != null ? rx.Observable.just(selectedItem) : listModel.requestObservable();
    }

    private void setSelected(RequestResult selected) {
        selectedItem = selected;
    }

    private rx.Observable moveUserToTop(List items, UserEntity currentUser) {

        return moveToTop(currentUser, items);
    }


    @Override
    protected rx.Observable<List<S>> getItemsObservable() {
        // Copy into a modifiable list
        final AssigneeType userType = ((AssigneeSelectableView) getView()).getAssigneeType();
        // The store result is copied into an ArrayList, so the moves and appends below do not
        // change the store's own list.
        List items = new ArrayList<>(assigneeStore.getByTypeOptionallySorted(userType, rawList));
        if (userType == AssigneeType.USER) {
            // For users, the list waits for the current user, who is then moved to the top.
            return userRepository.getCurrentUser().switchMap(currentUser -> moveUserToTop(items, currentUser));
        } else if (userType == AssigneeType.ROLE) {
            // For roles, the requested role is appended if it is not already listed.
            return listModel.requestObservable()
                    .map((rx.functions.Func1) new AssigneeListAppender(this, items));
        }
        return rx.Observable.just(items);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);

        // Resolves the pending request once per attach and caches it, so onItemSelected can reply with
        // its request code.
        addSubscription(
                rx.Observable.just(selectedItem)
                        .switchMap(value -> selectedOrDefault(value))
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(value -> setSelected(value)));
    }

    @Override
    public void onItemSelected(S item, Boolean selected) {
        // Only a change of selection is sent; nothing is sent if no request has been received yet.
        if (isDifferentFrom(item) && selectedItem != null) {
            listModel.sendResult(selectedItem.getRequestCode(), item);
        }
    }

    public List appendAssignee(List items, RequestResult result) {
        addRoleAssignee(items, result);
        return items;
    }

    public void setRawList(boolean rawList) {
        this.rawList = rawList;
    }

    // Adds the requested role to the list and re-sorts it, unless the role is already listed
    private List addRoleAssignee(List items, RequestResult<S> role) {
        S selectedAssignee = role.getValue();
        // Only role entitlements are added, and a duplicate id leaves the list as it is.
        if (selectedAssignee != null && selectedAssignee.getEntitlement() == AssigneeType.ROLE) {
            for (S item : (List<S>) items) {
                if (selectedAssignee.getOxygenId().equals(item.getOxygenId())) {
                    return items;
                }
            }
            items.add(selectedAssignee);
            // The list is sorted again after the append, so the new role sits in store order and
            // not at the end.
            assigneeStore.sort(items);
        }
        return items;
    }
}
