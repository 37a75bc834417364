/*
 * Base fragment for a single-selection list of assignees of one type, such as users or roles. The
 * type is put into the fragment arguments by createArguments, read back in onCreate and handed to
 * the presenter through getAssigneeType. onCreateView inflates the list layout, binds views and
 * gives the recycler a linear layout manager. It then passes the raw-list flag to the presenter
 * and attaches itself last, so the presenter has both the type and the flag once it is attached.
 */
package com.evrinex.bim.docs.ui.base.assignee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectableView;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public abstract class AssigneeListFragment<S extends AssigneeEntity>
        extends SingleSelectableListFragment<S, AssigneeSelectableView<S>>
        implements AssigneeSelectableView<S> {

    /**
     * Bundle key under which createArguments stores the type and onCreate reads it back.
     */
    private static final String USER_TYPE_TAB = "USER_TYPE_TAB";
    // The user type of this fragment is either user,role,..
    protected AssigneeType userType;

    @Override
    public abstract AssigneePresenter getPresenter();

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    /**
     * @return the arguments for the fragment, holding the user type of its tab
     */
    public static Bundle createArguments(AssigneeType userType) {
        Bundle args = new Bundle();
        args.putSerializable(USER_TYPE_TAB, userType);
        return args;
    }

    @Override
    public AssigneeType getAssigneeType() {
        return userType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so userType is already set when the presenter is
        // attached and asks for it.
        userType = (AssigneeType) getArguments().getSerializable(USER_TYPE_TAB);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.selectable_items_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The presenter's getItemsObservable reads this flag, so it is set before attaching. A
        // missing key counts as false.
        boolean isRawList = getArguments().getBoolean("arg_is_raw_list", false);
        getPresenter().setRawList(isRawList);
        getPresenter().attachView(this);

        return rootView;
    }
}
