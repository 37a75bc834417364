/*
 * Shared base for create screens in a toolbar container. It inflates a common layout, titles the
 * toolbar from titleResId, and offers a cancellable snackbar and error toasts. Subclasses supply
 * cancel, which the snackbar's Cancel action calls, and must set titleResId.
 */
package com.evrinex.bim.docs.ui.viewer.create.base;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.snackbar.Snackbar;

public abstract class BaseCreateFragment extends ToolbarContainerFragment implements CreateView, BackPressHandler {
    /**
     * Bound in onCreateView; the snackbar is anchored to it, so showSnackbar needs the view
     * created first.
     */
    @BindView(R.id.create_item_main_container)
    protected View mContainer;
    /**
     * Only the most recent snackbar is kept, so dismissSnackbar can close only that one.
     */
    protected Snackbar snackbar;

    /**
     * A subclass must set this to a string resource before the toolbar title is requested, because
     * getString fails on an id that is not a string.
     */
    protected int titleResId;

    private void onCancelClick(View view) {
        cancel();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(titleResId);
    }

    /*
    * View
    * */

    @Override
    public void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void showSnackbar(@StringRes int stringId) {
        // Indefinite length, so it stays until dismissSnackbar runs or its Cancel action calls
        // cancel().
        snackbar = ViewUtils.makeSnackbar(mContainer, stringId, Snackbar.LENGTH_INDEFINITE, true, R.string.cancel, this::onCancelClick);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.create_item_fragment, container, false);
        // Binding here fills mContainer.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showError(ErrorInfo error) {
        Timber.e("Error in BaseCreateFragment");
        ErrorReporter.showErrorToast(getContext(), error);
    }
}
