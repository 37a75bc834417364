/*
 * A FrameLayout that reports its own width into the shared viewer state through
 * RightDrawerPresenter. The presenter is injected in the constructor. It is attached while the
 * view is in a window and detached just before the view leaves it. Every size change forwards the
 * new width. Errors are shown as a toast when a context is available.
 */
package com.evrinex.bim.docs.ui.viewer.drawer.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;

public class RightDrawerNavigationFrameWrapper extends FrameLayout implements MvpView {
    /**
     * Package-visible so RightDrawerPresenterInjector can assign it.
     */
    RightDrawerPresenter presenter;

    public RightDrawerNavigationFrameWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDrawerNavigationFrameWrapper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection happens in the constructor so the presenter is set before onAttachedToWindow
        // or onSizeChanged use it.
        injectDependencies();
    }

    private void injectDependencies() {
        AppUtils.getAppComponent(getContext()).injectRightDrawerNavigationFrameWrapper(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches before the superclass call, while the view is still attached to the window.
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        presenter.setDrawerWidth(w);
    }

    @Override
    public void showError(ErrorInfo error) {
        if (getContext() != null) {
            ErrorReporter.showErrorToast(getContext(), error);
        }
    }
}
