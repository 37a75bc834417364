/*
 * Hosts the image markup screen. onCreateView inflates the layout and its image stub, binds the
 * views, injects the MarkupPresenter and binds this fragment to it; the presenter then delivers
 * decoded bitmaps to showBitmap. Tool, color, stroke-width and undo/redo callbacks from the base
 * class go to DrawableImageView, while back press, discard and save go to the presenter. After
 * each touch-up and history action, the toolbar is refreshed from the image view's canUndo and
 * canRedo.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import timber.log.Timber;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

public class ImageMarkupFragment extends BaseMarkupFragment implements MarkupView {

    MarkupPresenter presenter;

    @BindView(R.id.markup_fragment_progress_bar)
    View mProgressbar;

    @BindView(R.id.markup_image)
    DrawableImageView mImageView;

    /**
     * Returning false leaves the event unconsumed, so the image view still handles the touch. On
     * ACTION_UP the gesture is finished, so undo and redo availability is read again.
     */
    private boolean onCanvasTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            updateToolbarState();
        }
        return false;
    }

    private void updateToolbarState() {
        // This feeds the base class, which enables save and sets the unsaved-changes flag from
        // canUndo.
        updateActionStates(mImageView.canUndo(), mImageView.canRedo());
    }

    @Override
    protected void onDiscardConfirmed() {
        presenter.discardChanges();

    }

    @Override
    protected void onHistoryAction(final HistoryAction action) {

        switch (action){
            case UNDO:
                mImageView.undo();
                updateToolbarState();
                break;
            case REDO:
                mImageView.redo();
                updateToolbarState();
                break;
        }
    }

    @Override
    protected void setBrushSize(final int size) {
        // Sizes from the resource array are treated as dp and converted to pixels, so strokes look
        // the same width on screens of any density.
        mImageView.setStrokeWidth(ViewUtils.dipToPixels(getActivity(), size));
    }

    @Override
    protected void setBrushColor(final int color) {
        mImageView.setColor(color);
    }

    @Override
    protected void onToolSelected(final ToolType toolType) {
        switch (toolType) {
            case Freehand:
                mImageView.setTool(DrawableImageView.Tool.Freehand);
                break;
            case Text:
                mImageView.setTool(DrawableImageView.Tool.Text);
                break;
            case Arrow:
                mImageView.setTool(DrawableImageView.Tool.Arrow);
                break;
            case Rectangle:
                mImageView.setTool(DrawableImageView.Tool.Rectangle);
                break;
        }
    }

    @Override
    public boolean handleBackPress(final boolean isBackKeyboard) {
        // The presenter always returns true, so the back press is always consumed here.
        return presenter.handleBackPress(isBackKeyboard);
    }


    @Override
    public boolean hasUnsavedChanges() {
        return super.hasUnsavedChanges();
    }

    @Override
    public void saveMarkup() {
        Bitmap bitmap = mImageView.getBitmap();
        // The image view's current bitmap is handed to the presenter, which writes it to the file
        // path held in MarkupStateHolder.
        presenter.saveBitmap(bitmap);
    }

    @Override
    public void showDiscardPrompt() {
        showDiscardDialog();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_markup, container, false);
        ViewStub imageStub = view.findViewById(R.id.fragment_markup_image_stub);

        // The stub is inflated before ButterKnife.bind, so the views it adds are in the tree when
        // the required bindings are looked up.
        final View inflatedView = imageStub.inflate();
        ButterKnife.bind(this, view);

        mImageView.setLayout((RelativeLayout) inflatedView.findViewById(R.id.markup_fragment_main_layout));
        mImageView.setOnTouchListener(this::onCanvasTouch);


        // Injection sets the presenter field, so it must come before bindView, which starts the
        // bitmap subscription.
        getActivityComponent().inject(this);
        presenter.bindView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter detaches before the view is destroyed, so late results are not delivered
        // to a dead view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        Timber.d("loadBitmap: %s", bitmap);

        // The progress bar is hidden only after the bitmap has been set. The image view sizes its canvas
        // to the laid-out overlay, so the bitmap is set once the view has been laid out.
        mImageView.post(() -> {
            // setImageBitmap runs in a posted task, after layout. The progress bar is hidden only
            // once the bitmap is set.
            mImageView.setImageBitmap(bitmap);
            AppUtils.setGone(mProgressbar);
        });
    }


    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorFromFragment(ImageMarkupFragment.this, errorInfo);
    }

}
