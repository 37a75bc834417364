/*
 * A welcome screen with a sign-in button and a tappable line that switches the data-center region.
 * Clicks are forwarded to WelcomePresenter, which is injected in onViewCreated, attached in
 * onStart and detached in onStop. While attached, the presenter sets the region label, animates it
 * after a switch and opens MainActivity after sign-in.
 */
package com.evrinex.bim.docs.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

/**
 * Welcome fragment, the first page after the splash screen.
 */
public class WelcomeFragment extends ToolbarContainerFragment implements WelcomeView {

    /**
     * Package-private so WelcomeFragmentInjector can assign it; null until onViewCreated runs
     * injection.
     */
    WelcomePresenter presenter;

    @BindView(R.id.btn_signin)
    View mSignInButton;

    @BindView(R.id.text_line_switch_data_center)
    TextView mSwitchRegionText;

    public WelcomeFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_fragment, container, false);
        ButterKnife.bind(this, view);

        mSignInButton.setOnClickListener(v -> onSignInClicked(v));
        mSwitchRegionText.setOnClickListener(v -> onSwitchRegionClicked(v));
        // getDimension returns pixels, so the region line's touch area grows by that many pixels
        // beyond its text bounds.
        final float EXTENDED_CLICK_AREA_SIZE = getResources()
                .getDimension(R.dimen.extended_click_area_size_16);
        ViewUtils.expandTouchArea(mSwitchRegionText, EXTENDED_CLICK_AREA_SIZE);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onStart, the first place presenter is used.
        getActivityComponent().injectWelcomeFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // attach sets the label right away, so it needs the views bound in onCreateView; attaching
        // on each start also records the screen view again.
        presenter.attach(this);
    }

    @Override
    public void onStop() {
        // While stopped the presenter has no view, so a sign-in or switch then changes state
        // without touching the UI.
        presenter.detachView();

        super.onStop();
    }

    private void onSignInClicked(View view) {
        presenter.signIn();
    }

    private void onSwitchRegionClicked(View view) {
        presenter.switchRegion();
    }

    @Override
    public void animateRegionText(@StringRes int regionLabel) {
        final Animation out = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_datacenter_out_to_bottom);
        final Animation in = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_datacenter_in_from_bottom);

        // The text changes only when the slide-out ends, so the old region leaves before the new
        // label slides in.
        out.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSwitchRegionText.setText(regionLabel);
                mSwitchRegionText.startAnimation(in);
            }
        });

        mSwitchRegionText.startAnimation(out);
    }

    @Override
    public void setRegionLabel(@StringRes int regionLabel) {
        mSwitchRegionText.setText(regionLabel);
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host keeps the welcome screen off the back stack behind MainActivity.
        getActivity().finish();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }
}
