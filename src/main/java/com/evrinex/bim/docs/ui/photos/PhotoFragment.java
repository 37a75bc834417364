/*
 * Shows a single photo loaded from a URL that is passed in through the fragment arguments, with an
 * error view as the alternative. The view callbacks setHidden and bindVisibility switch between
 * photo and error view, and start loading the image. Clicking the photo forwards to the
 * presenter's showToolbar. A placeholder drawable is shared by all instances through a static
 * field.
 */
package com.evrinex.bim.docs.ui.photos;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class PhotoFragment extends ToolbarContainerFragment implements PhotoViewerView {

    @BindView(R.id.photo) ImageView mPhoto;
    @BindView(R.id.photo_err) View mErrView;

    /**
     * Used from onCreateView onward, so the injection call in onCreate must have filled these by
     * then.
     */
    GlideImageLoader imageLoader;
    PhotoViewerPresenter presenter;

    /**
     * Static, so one drawable is shared by every instance and outlives them; only the first
     * onCreate loads it.
     */
    private static Drawable placeholderDrawable;

    private void onImageClicked(View view) {
        presenter.showToolbar();
    }

    /**
     * Create new PhotoFragment
     *
     * @param thumbnailUrl url of the photo
     * @return the PhotoFragment
     */
    public static PhotoFragment newInstance(String thumbnailUrl) {
        Bundle bundle = new Bundle();
        // The "url" key must match the one read back in bindVisibility.
        bundle.putString("url", thumbnailUrl);

        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the error view instead of the photo when the given flag is set
     */
    @Override
    public void setHidden(boolean isCurrentpage) {
        // true hides the photo and shows the error view; false does the reverse.
        AppUtils.setVisibleOrGone(!isCurrentpage, mPhoto);
        AppUtils.setVisibleOrGone(isCurrentpage, mErrView);
    }

    /**
     * Loads the photo from the fragment's url argument into the photo view
     */
    @Override
    public void bindVisibility(rx.subjects.PublishSubject<Boolean> isShownSubject) {
        // The argument bundle is present only when the fragment was created through newInstance.
        String thumbnailUrl = getArguments().getString("url");
        // The same gray placeholder serves as both loading placeholder and fallback, and the
        // subject is passed on to the image loader unchanged.
        imageLoader.loadImageWithFallback(thumbnailUrl, mPhoto, placeholderDrawable, placeholderDrawable, isShownSubject);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectPhotoFragment(this);

        //Load placeholder drawables. Static, so they're only loaded the first time
        if (placeholderDrawable == null) {
            placeholderDrawable = getResources().getDrawable(R.color.gray_darker, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.photo_fragment, container, false);
        ButterKnife.bind(this, root);

        mPhoto.setOnClickListener(this::onImageClicked);

        // The presenter is attached only after the views are bound and the click listener is set,
        // so its callbacks find working views.
        presenter.onViewAttached(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base class destroys the view, so the presenter stops calling back
        // into views being released.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
