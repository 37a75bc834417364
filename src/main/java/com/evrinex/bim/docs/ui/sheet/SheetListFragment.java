/*
 * Screen that lists a file's sheets and forwards taps to SheetListPresenter. onCreateView injects
 * the presenter, binds the views, sets up the adapter and layout manager, and only then attaches
 * the presenter, which pushes sheet lists, the selected sheet and errors back through the
 * SheetListView methods. onDestroyView detaches the presenter before the view goes away.
 */
package com.evrinex.bim.docs.ui.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;

import java.util.List;

public class SheetListFragment extends ToolbarContainerFragment implements SheetListView, SheetListAdapter.OnSheetClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.evrinex.bim360.docs.layout.R.id.toolbar)
    Toolbar mToolbar;

    SheetListPresenter presenter;

    private SheetListAdapter adapter;

    @Override
    public void showSheets(List<SheetEntity> sheets) {
        // The title is formatted with the number of sheets, so it updates with every list pushed.
        mToolbar.setTitle(getString(com.evrinex.bim360.docs.layout.R.string.sheets_list_title, sheets.size()));
        adapter.setSheets(sheets);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void applySort(ErrorCode error) {
        // The presenter uses this to report the offline error code, shown as a snackbar on the
        // root view.
        ErrorReporter.showSnackbarError(getView(), error);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first, because presenter is only set here and is used by attach at
        // the end of this method.
        getActivityComponent().inject(this);
        View view = inflater.inflate(com.evrinex.bim360.docs.layout.R.layout.sheet_list_fragment, container, false);
        ButterKnife.bind(this, view);
        ViewUtils.clearToolbarTitle(mToolbar);
        adapter = new SheetListAdapter(this);
        mRecyclerView.setAdapter(adapter);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        initToolbar();

        // Attached last: attaching starts loading sheets and watching the selection, which call
        // back into the toolbar and adapter, so both must exist first.
        presenter.attach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the parent tears down the view, so later presenter results are not
        // delivered to a view being destroyed.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSheetSelected(SheetEntity sheet) {
        // Only forwards the tap; the highlight changes when the presenter sees the viewer's sheet
        // change, not here.
        presenter.selectSheet(sheet);
    }

    @Override
    public void setSelectedSheet(String sheet) {
        adapter.setSelectedSheet(sheet);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
