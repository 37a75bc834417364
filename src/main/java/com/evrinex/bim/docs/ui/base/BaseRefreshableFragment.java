package com.evrinex.bim.docs.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evrinex.bim360.docs.layout.R;

/**
 * Screen with a layout of its own and an optional pull-to-refresh view: a pull runs the
 * presenter's refresh, and the presenter turns the indicator off through setRefreshing.
 */
public abstract class BaseRefreshableFragment extends BaseFragment
        implements RefreshView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable because the binding is optional: a layout without swipe_refresh_layout leaves this
     * field null, so every use checks for null first.
     */
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract RefreshPresenter getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Subclasses bind their views on the returned view; the swipe layout is bound with them.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a swipe layout, a pull never triggers onRefresh, and setRefreshing has no
        // effect.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // The presenter has to call setRefreshing(false) when it is done, or the indicator keeps
        // spinning.
        getPresenter().refresh();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }
}
