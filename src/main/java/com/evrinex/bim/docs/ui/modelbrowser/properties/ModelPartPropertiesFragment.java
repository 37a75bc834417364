/*
 * Displays the properties of one model part as a list and acts as the view for
 * ModelPartPropertiesPresenter. onCreateView injects dependencies, binds the views, sets up the
 * toolbar and the list adapter, and only then attaches the presenter. The presenter loads the part
 * and calls back showProperties or showEmptyState. onDestroyView detaches the presenter again, and
 * errors reach the user as a toast.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPartCategory;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class ModelPartPropertiesFragment extends ToolbarContainerFragment implements ModelPartPropertiesView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_state_view)
    View mEmptyStateMessage;

    /**
     * Package-private so that ModelPartPropertiesInjector, in the same package, can assign it; it
     * must be set before onCreateView calls attach on it.
     */
    ModelPartPropertiesPresenter presenter;

    private ModelPartsPropertiesListAdapter adapter;

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Shows properties
     *
     * @param name       property list name
     * @param properties categories of the model part
     */
    @Override
    public void showProperties(String name, List<ModelPartCategory> properties) {
        // Relies on the adapter created in onCreateView, which exists before the presenter is
        // attached and can call back here.
        adapter.setProperties(name, properties);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection has to come first because the presenter filled in here is used at the end of
        // this method.
        getActivityComponent().inject(this);

        View view = inflater.inflate(R.layout.model_part_properties_fragment, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(R.string.properties);
        initToolbar();

        adapter = new ModelPartsPropertiesListAdapter();

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Attaching last matters: attach subscribes at once, and the loaded result is routed to
        // showProperties, which needs the adapter and RecyclerView set up above.
        presenter.attach(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, so it stops calling
        // back into views that are being released.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showEmptyState() {
        // Nothing in this class makes the list visible again, so the empty state stays until the
        // view is recreated.
        AppUtils.setGone(mRecyclerView);
        AppUtils.setVisible(mEmptyStateMessage);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
