/*
 * Shows a bottom sheet for one callout (a sheet, a file or a link) with a title, a thumbnail and a
 * view button, and hands taps to CalloutPresenter. newInstance packs the callout and the current
 * file into arguments. onCreate reads them back, has its presenter and image loader injected, and
 * attaches the presenter, which starts watching availability. initViews binds the views and fills
 * in the title and thumbnail by callout type. The presenter calls back through setUnavailable to
 * swap the view button for a not-available label, and taps on the button or thumbnail go back to
 * the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import timber.log.Timber;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.base.listbottomlist.BottomSheetDialogBase;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim360.docs.layout.R;

public class CalloutBottomSheetFragment extends BottomSheetDialogBase implements CalloutView {
    /**
     * Image loader set through injection; used only by the deferred thumbnail loads queued in
     * initViews.
     */
    GlideImageLoader dataHelper;
    /**
     * Set by injection in onCreate and detached in onDestroy; every tap is forwarded here.
     */
    CalloutPresenter presenter;
    @BindView(R.id.callout_title)
    TextView calloutTitle;
    @BindView(R.id.callout_view_button)
    View viewButton;

    @BindView(R.id.callout_not_available_title)
    View calloutNotAvailableTitle;

    @BindView(R.id.thumbnail_holder)
    View thumbnailHolder;

    @BindView(R.id.thumbnail_placeholder)
    ImageView thumbnailPlaceholder;

    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    /**
     * Both come from the fragment arguments in onCreate. currentFile is the file passed to
     * newInstance and is used when loading sheet images; it is separate from the file a file
     * callout points to.
     */
    private CalloutWrapperEntity calloutWrapper;
    private FileEntity currentFile;

    public static CalloutBottomSheetFragment newInstance(CalloutWrapperEntity calloutWrapper, FileEntity file) {
        // These keys must match the ones onCreate reads back; fragment arguments also survive
        // re-creation of the fragment by the system.
        Bundle args = new Bundle();
        args.putParcelable("CALLOUT_WRAPPER_ENTITY", calloutWrapper);
        args.putParcelable("CURRENT_FILE_ENTITY", file);
        CalloutBottomSheetFragment fragment = new CalloutBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by the view button and the thumbnail holder; the clicked view is ignored, and the
     * presenter decides what happens by callout type.
     */
    private void onCalloutClick(View view) {
        presenter.onCalloutClick();
    }


    private void showSheetThumbnail(SheetEntity sheet) {
        // The sheet image is loaded with currentFile, not the callout's own file, as its file
        // context.
        dataHelper.loadSheetImage(null, currentFile, sheet, thumbnail, thumbnailPlaceholder);
    }

    private void showFileThumbnail(FileEntity file) {
        dataHelper.loadFileThumbnail(null, file, thumbnail, thumbnailPlaceholder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calloutWrapper = getArguments().getParcelable("CALLOUT_WRAPPER_ENTITY");
        currentFile = getArguments().getParcelable("CURRENT_FILE_ENTITY");
        // Injection must come before the presenter calls below, because presenter is null until
        // then.
        AppUtils.getAppComponent(getActivity()).injectCalloutBottomSheetFragment(this);
        // The wrapper must be set before attach, because attach immediately runs loadCallout,
        // which reads it.
        presenter.setCalloutWrapper(calloutWrapper);
        presenter.attach(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.callout_bottomsheet;
    }

    @Override
    public void onDestroy() {
        // Detaching before super lets the presenter stop sending updates to this fragment as it is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews(View view) {
        // Fills the @BindView fields through CalloutBottomSheetFragment_ViewBinding; every view
        // used below depends on this.
        ButterKnife.bind(this, view);
        View.OnClickListener clickListener = this::onCalloutClick;
        viewButton.setOnClickListener(clickListener);
        thumbnailHolder.setOnClickListener(clickListener);

        CalloutType type = calloutWrapper.getType();
        // The type-specific empty-state image stays visible unless a thumbnail loads; link
        // callouts never load one.
        thumbnailPlaceholder.setImageResource(type.getEmptyStateResId());

        String title = "";
        switch (type) {
            case CALLOUT_TYPE_SHEET:
                SheetEntity sheet = calloutWrapper.getSheet();
                // A null sheet gives an empty title but is still passed to the thumbnail load.
                title = sheet != null ? sheet.getPdfLinksUrn() : "";
                calloutTitle.setText(title);
                // post queues the load to run later on the UI thread, rather than during view
                // setup.
                thumbnail.post(() -> showSheetThumbnail(sheet));
                break;
            case CALLOUT_TYPE_FILE:
                FileEntity file = calloutWrapper.getFile();
                title = file != null ? file.getName() : "";
                calloutTitle.setText(title);
                thumbnail.post(() -> showFileThumbnail(file));
                break;
            case CALLOUT_TYPE_LINK:
                // Link callouts show the raw link text and keep only the placeholder image.
                title = calloutWrapper.getLink();
                calloutTitle.setText(title);
                break;
            default:
                // Unknown types leave the title unset and only log.
                Timber.e("Error in callout click %s", calloutWrapper);
        }
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }

    @Override
    public void setUnavailable(boolean unavailable) {
        // Exactly one of the view button and the not-available label is visible: true hides the
        // button and shows the label.
        AppUtils.setVisibleOrGone(!unavailable, viewButton);
        AppUtils.setVisibleOrGone(unavailable, calloutNotAvailableTitle);
    }
}
