/*
 * Container fragment for the model browser. It puts the part tree in main_hook and slides a
 * part-properties panel over it on request from PropertiesPresenter. In onCreateView it injects
 * the presenter, inflates and binds the layout, adds the tree, and then attaches itself, so the
 * first render can already find the container. Back presses are delegated to the presenter, and
 * errors are shown as toasts.
 */
package com.evrinex.bim.docs.modelbrowser.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.modelbrowser.tree.ModelBrowserTreeFragment;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesFragment;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class PropertiesHostFragment extends ToolbarContainerFragment implements PropertiesView, BackPressHandler {

    /**
     * Package-visible so PresenterInjector can set it during injectPropertiesHostFragment.
     */
    PropertiesPresenter presenter;

    /**
     * Holds the tag of the properties panel; it stays null until showProperties runs for the first
     * time.
     */
    private String propertiesTag;

    @Override
    public boolean handleBackPress(boolean hasParent) {
        // Whether back is consumed is decided by the presenter from selection state.
        return presenter.handleBackPress(hasParent);
    }

    @Override
    public void hideProperties() {
        Fragment f = getChildFragmentManager().findFragmentByTag(propertiesTag);
        if (f != null) {
            // Removes the panel with a slide-out-to-right animation; when no panel with the tag
            // exists, nothing happens.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.none, R.anim.slide_out_right)
                    .remove(f)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getComponent().injectPropertiesHostFragment(this);
        View root = inflater.inflate(R.layout.model_browser_fragment, container, false);
        ButterKnife.bind(this, root);
        // A new tree fragment is added on each view creation into main_hook, the same container
        // that the properties panel uses later.
        addFragmentToContainer(R.id.main_hook, new ModelBrowserTreeFragment());
        // Attached last, since attaching may render the current selection right away and needs the
        // view and container to be ready.
        presenter.attachPropertiesView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base teardown so no renders reach a destroyed view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showProperties(String partId) {
        ModelPartPropertiesFragment modelPartFragment = new ModelPartPropertiesFragment();
        // The tag is fixed for every part: the panel of the part shown before is removed with it, so
        // hideProperties finds the only one.
        propertiesTag = ModelPartPropertiesFragment.class.getName();
        Fragment shown = getChildFragmentManager().findFragmentByTag(propertiesTag);
        // The panel slides in from the left, and the removed panel gets no exit animation.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.none);
        if (shown != null) {
            // Removing the old panel and adding the new one in a single transaction keeps at most
            // one panel under the tag.
            transaction.remove(shown);
        }
        transaction.add(R.id.main_hook, modelPartFragment, propertiesTag)
                .commit();
    }

    @Override
    public void showError(ErrorInfo error) {
        // Errors are shown as a toast through ErrorReporter, with no dialog state kept.
        ErrorReporter.showErrorToast(getContext(), error);
    }
}
