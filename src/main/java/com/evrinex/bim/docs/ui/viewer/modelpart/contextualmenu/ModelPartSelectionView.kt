/*
 * Shows a popup of model-part actions above or below a selection bounding box, as a view that the
 * injected presenter drives through the view contract. showPopup builds a horizontal strip from
 * the action list. With more than three actions the strip is framed by left and right arrows and
 * split into two pages, which the arrows flip through pageIndex. Each time the strip is built or
 * repaged it is hidden and put back at the anchor x, and a one-shot layout listener centers it on
 * that x, clamps it inside the screen margins and only then makes it visible. The presenter is
 * attached and detached with the window, and picking an item reports it to the presenter and
 * closes the popup.
 */
package com.evrinex.bim.docs.ui.viewer.modelpart.contextualmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.evrinex.bim.docs.ui.contextualmenu.BaseContextualMenu
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import com.evrinex.bim360.docs.layout.R
import eh.Logger
import n5.ModelPartAction
import n5.ModelPartSelectionPresenter
import n5.ModelPartSelectionViewContract
import t5.ToolbarUtils
import t5.ViewUtils
import u5.ErrorInfo

class ModelPartSelectionView(
    context: Context,
    attrs: AttributeSet?,
) : BaseContextualMenu<ModelPartAction, ModelPartSelectionViewContract>(context, attrs),
    ModelPartSelectionViewContract {

    /**
     * Current page of the paged strip: 0 shows the first three actions and 1 shows the rest. It is
     * reset to 0 for each new popup.
     */
    private var pageIndex = 0
    /**
     * Filled by injectDependencies from the init block; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modelPartSelectionPresenter: ModelPartSelectionPresenter

    init {
        injectDependencies()
    }

    override fun getPresenter(): ContextualMenuPresenter<ModelPartAction, ModelPartSelectionViewContract> =
        modelPartSelectionPresenter

    private fun injectDependencies() {
        ViewUtils.getComponent(context).inject(this)
    }

    override fun showError(errorInfo: ErrorInfo) {
        // Errors are only logged; nothing is shown to the user.
        Logger.d(errorInfo, "Error occurred")
    }

    override fun showPopup(boundingBox: Rect, actions: List<ModelPartAction>) {
        // A popup already on screen is kept, so a repeated call with new bounds or actions is
        // ignored until it is dismissed.
        if (mPopupWindow?.isShowing == true) {
            return
        }
        val selectionBoxScreenLocation = IntArray(2)
        getLocationOnScreen(selectionBoxScreenLocation)
        // Box coordinates are relative to this view, so adding its screen offset gives screen
        // coordinates; e.g. box left 200 in a view at screen x 40 gives 240.
        var popupUpperBarLocationX = boundingBox.left + selectionBoxScreenLocation[0]
        val popupUpperBarY = boundingBox.top + selectionBoxScreenLocation[1]

        // If the toolbar plus popup height does not fit above the box top, the popup goes just
        // below the toolbar, nudged right by the padding; otherwise it sits directly above the
        // box. E.g. toolbar 150, popup 120, box top 200: 270 > 200, so y is 150 plus the padding.
        val popupLocationY = if ((mToolBarHeightInPixels + mPopupHeightInPixels) > popupUpperBarY) {
            popupUpperBarLocationX += mPopupPaddingX
            mToolBarHeightInPixels + mPopupPaddingY
        } else {
            popupUpperBarY - mPopupHeightInPixels
        }

        val popupView = inflate(context, R.layout.viewer_model_part_bounding_box_popup_view, null)
        val popupMenuContainer = popupView.findViewById<LinearLayout>(R.id.popup_items_container)
        // Hidden until LayoutBoundsListener has centered it, so it never shows at the raw anchor
        // x.
        popupMenuContainer.visibility = View.INVISIBLE
        popupMenuContainer.x = popupUpperBarLocationX.toFloat()
        pageIndex = 0

        // The arrows go at index 0 and at the end around the items; updateArrowVisibility relies
        // on this order when it skips the first and last child.
        if (actions.size > 3) {
            addArrow(popupMenuContainer, R.layout.viewer_model_part_bounding_box_popup_left_arrow) {
                if (pageIndex > 0) {
                    --pageIndex
                    showItemsAt(popupMenuContainer, popupUpperBarLocationX)
                }
            }
        }

        addActionItems(actions, popupMenuContainer)

        if (actions.size > 3) {
            addArrow(popupMenuContainer, R.layout.viewer_model_part_bounding_box_popup_right_arrow) {
                // Only two pages exist, so the right arrow stops at page 1.
                if (pageIndex < 1) {
                    ++pageIndex
                    showItemsAt(popupMenuContainer, popupUpperBarLocationX)
                }
            }
            updateArrowVisibility(popupMenuContainer)
        } else {
            positionOnGlobalLayout(popupMenuContainer)
        }

        // A tap on the popup outside the items closes it.
        popupView.setOnClickListener {
            dismissPopup()
        }

        // The window is full width and shown at x 0, so horizontal placement comes only from the
        // container's x.
        mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mPopupWindow?.run {
            animationStyle = R.style.viewer_model_part_bounding_box_popup_animation_style
            isOutsideTouchable = true
            // Showing is posted to the bounding box's queue so it runs after the current pass,
            // using the y computed above.
            mSelectionBoundingBox.post {
                mPopupWindow?.showAtLocation(mSelectionBoundingBox, Gravity.TOP or Gravity.LEFT, 0, popupLocationY)
            }
        }
    }

    /**
     * Resets x to the anchor because the previous centering moved it; centering again from the
     * shifted x would make the strip drift.
     */
    private fun showItemsAt(popupMenuContainer: LinearLayout, positionX: Int) {
        popupMenuContainer.visibility = View.INVISIBLE
        popupMenuContainer.x = positionX.toFloat()
        updateArrowVisibility(popupMenuContainer)
    }

    private fun addArrow(
        popupMenuContainer: LinearLayout,
        @LayoutRes arrowLayoutId: Int,
        onClickListener: View.OnClickListener
    ) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        val arrowView = inflate(context, arrowLayoutId, null)
        arrowView.setOnClickListener(onClickListener)
        popupMenuContainer.addView(arrowView, params)
    }

    private fun updateArrowVisibility(popupMenuContainer: LinearLayout) {
        positionOnGlobalLayout(popupMenuContainer)
        // Child indexes 1 to 3 are the first three actions. The last item's separator shows on
        // page 0, before the right arrow, and is hidden on page 1. E.g. with 5 actions: child 0 is
        // an arrow, 1 to 5 are items and 6 is an arrow; page 0 shows 1 to 3 and page 1 shows 4 and
        // 5.
        when (pageIndex) {
            0 -> {
                popupMenuContainer.findViewById<View>(R.id.left_arrow).isVisible = false
                popupMenuContainer.findViewById<View>(R.id.right_arrow).isVisible = true
                for (i in 1 until popupMenuContainer.childCount - 1) {
                    popupMenuContainer.getChildAt(i).apply {
                        isVisible = i <= 3
                        if (i == popupMenuContainer.childCount - 2) {
                            findViewById<View>(R.id.separator).isVisible = true
                        }
                    }
                }
            }

            1 -> {
                popupMenuContainer.findViewById<View>(R.id.left_arrow).isVisible = true
                popupMenuContainer.findViewById<View>(R.id.right_arrow).isVisible = false
                for (i in 1 until popupMenuContainer.childCount - 1) {
                    popupMenuContainer.getChildAt(i).apply {
                        isVisible = i > 3
                        if (i == popupMenuContainer.childCount - 2) {
                            findViewById<View>(R.id.separator).isVisible = false
                        }
                    }
                }
            }
        }
    }

    private fun positionOnGlobalLayout(popupMenuContainer: LinearLayout) {
        // Registers a new listener on each call; each one removes itself after its first pass with
        // a measured width.
        val onScreenLayoutListener = LayoutBoundsListener(
            popupMenuContainer,
            resources.getDimensionPixelSize(R.dimen.viewer_model_part_selection_popup_left_right_margin)
        )
        popupMenuContainer.viewTreeObserver.addOnGlobalLayoutListener(onScreenLayoutListener)
    }

    private fun addActionItems(
        actions: List<ModelPartAction>,
        popupMenuContainer: LinearLayout
    ) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        for (i in actions.indices) {
            val popupActionItemView = FrameLayout.inflate(
                context,
                R.layout.viewer_model_part_bounding_box_popup_item_view,
                null
            )
            val itemTextView = popupActionItemView.findViewById<TextView>(R.id.item_text)
            itemTextView.text = actions[i].getTitle(resources)
            itemTextView.setOnClickListener {
                // Reports the chosen action before closing the popup.
                presenter.onItemSelected(actions[i])
                dismissPopup()
            }
            popupMenuContainer.addView(popupActionItemView, params)
        }
    }

    /**
     * The presenter is attached once the view is in a window and detached before super tears the
     * view down.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        modelPartSelectionPresenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        modelPartSelectionPresenter.detachView()
        super.onDetachedFromWindow()
    }

    /**
     * Centers the container on its current x position once it is measured,
     * keeps it inside the screen margins and then shows it.
     */
    private class LayoutBoundsListener(
        private val layout: LinearLayout,
        private val margin: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Layout passes with zero width are skipped, and the listener stays registered until
            // the strip is measured.
            if (layout.width > 0) {
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parentWidth = ToolbarUtils.getScreenWidth()
                // Centers the strip on its anchor x, then clamps it to the margins. E.g. screen
                // 1080, margin 16, width 400: anchor 1000 gives 800, whose right edge 1200 passes
                // 1064, so x becomes 664; anchor 100 gives -100, below 16, so x becomes 16.
                var positionX = layout.x - layout.width / 2
                if (positionX + layout.width > parentWidth - margin) {
                    positionX = parentWidth - layout.width - margin.toFloat()
                } else if (positionX < 0 + margin) {
                    positionX = 0 + margin.toFloat()
                }
                layout.x = positionX
                layout.isVisible = true
            }
        }
    }
}
