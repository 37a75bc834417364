/*
 * Base bottom-sheet dialog for lists with selectable rows, joining an adapter and a presenter that
 * subclasses supply. The presenter is attached in onCreateView and detached in onDestroyView, so
 * it is bound to the view only while the view exists. The adapter reports selections here, and
 * they are forwarded to the presenter. Items the presenter pushes back through setItems go into
 * the adapter.
 */
package com.evrinex.bim.docs.ui.base.selectdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.listbottomlist.BottomSheetListDialog;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListView;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

abstract public class AbstractSelectableListFragment<S extends Identifiable, V extends SelectableListView<S>> extends BottomSheetListDialog
    implements SelectableListView<S>, BaseSelectableListAdapter.SelectionListener<S> {

    @Override
    public void setItems(List<S> items) {
        // Fills the adapter, then sets it on the list again so the new items are shown.
        getAdapter().setItems(getContext().getResources(), items);
        setAdapter(getAdapter());
    }

    abstract public SelectableListPresenter<S, V> getPresenter();

    abstract public BaseSelectableListAdapter<S> getAdapter();

    @Override
    public void onItemSelected(S item, Boolean selected) {
        getPresenter().onItemSelected(item, selected);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // When the dialog is nested in a parent fragment, the none_long animation resource
        // replaces the default transition.
        if (getParentFragment() != null) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.none_long);
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }
        return animation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ((SelectableListPresenter) getPresenter()).attachView(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        getPresenter().detachView();
        super.onDestroyView();
    }
}
