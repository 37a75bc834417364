package com.evrinex.bim.docs.ui.contextualmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListItem
import com.evrinex.bim360.docs.layout.R
import timber.log.Timber
import com.evrinex.bim.docs.util.ErrorInfo

/**
 * Base for an overlay that marks a selection box and shows a popup of actions above it, or just
 * below the toolbar when there is no room above.
 */
abstract class BaseContextualMenu<T : SelectableListItem<*>, V : ContextualMenuView<T>>
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ContextualMenuView<T> {

    @BindView(R.id.bounding_box_view)
    lateinit var mSelectionBoundingBox: View

    protected var mPopupWindow: PopupWindow? = null

    protected var mToolBarHeightInPixels: Int = 0

    protected var mPopupHeightInPixels: Int = 0

    protected var mPopupPaddingX: Int = 0

    protected var mPopupPaddingY: Int = 0

    abstract val presenter: ContextualMenuPresenter<T, V>

    init {
        initViews()
    }

    override fun showError(error: ErrorInfo) {
        Timber.d(error, "Error occurred")
    }

    override fun dismissPopup() {
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss()
        }
    }

    override fun showPopup(boundingBox: Rect, actions: List<T>) {
        if (mPopupWindow?.isShowing == true) {
            // we are already showing something, don't show again
            return
        }

        // get the position of bounding box on screen
        val point = IntArray(2)
        // The bounding box arrives in this view's coordinates, so the view's on-screen offset is
        // added to place the popup in screen coordinates.
        this.getLocationOnScreen(point)
        val markupPositionX = point[0] + boundingBox.left
        val markupPositionY = point[1] + boundingBox.top
        // Width and height come from the bounding box itself, so this view's on-screen offset
        // does not change them.
        val markupWidth = boundingBox.width()
        val markupHeight = boundingBox.height()

        // if there is no room for the popup between the toolbar and the bounding box,
        // show the popup just below the toolbar, otherwise put it above the bounding box
        val showPopupOnOverlay = mToolBarHeightInPixels + mPopupHeightInPixels > markupPositionY

        val popupX: Int
        val popupY: Int
        // Example: toolbar 100 px and popup 60 px give 160, so a box top at screen y 120 falls
        // back under the toolbar; a top at y 200 puts the popup at y 140.
        if (showPopupOnOverlay) {
            // show just below the toolbar
            popupX = markupPositionX + mPopupPaddingX
            popupY = mToolBarHeightInPixels + mPopupPaddingY
        } else {
            // show above markup bounding box
            popupX = markupPositionX
            popupY = markupPositionY - mPopupHeightInPixels
        }
        // set selection box dimens and position
        mSelectionBoundingBox.run {
            // Reassigning layoutParams rather than only mutating them makes the view request a new
            // layout with the new size.
            layoutParams = layoutParams.apply {
                width = markupWidth
                height = markupHeight
            }
            x = markupPositionX.toFloat()
            y = markupPositionY.toFloat()
        }

        val containerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        // Inflate a layout that defines the popup
        val layout = inflate(context, R.layout.viewer_markup_bounding_box_popup_view, null)
        val itemsContainer: LinearLayout = layout.findViewById(R.id.popup_items_container)
        for (i in actions.indices) {
            val item = inflate(context, R.layout.viewer_markup_bounding_box_popup_item_view, null)
            val itemText: TextView = item.findViewById(R.id.item_text)
            val itemSeparator = item.findViewById<View>(R.id.separator)
            itemText.text = actions[i].getDisplayName(resources)
            // The presenter is told of the choice before the popup closes; each listener captures
            // its own index.
            itemText.setOnClickListener {
                presenter.onItemSelected(actions[i])
                dismissPopup()
            }
            // The last item hides its separator, so no divider trails the final action; an empty
            // list yields an empty popup.
            if (i == actions.size - 1) {
                itemSeparator.visibility = GONE
            }
            itemsContainer.addView(item, containerParams)
        }

        // Creating the PopupWindow
        mPopupWindow = PopupWindow(
                layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow?.animationStyle = R.style.viewer_markup_bounding_box_popup_animation_style
        // Touches outside the popup dismiss it, which lets the next showPopup call show again.
        mPopupWindow?.isOutsideTouchable = true

        // Showing is posted so it runs after the bounding box has been laid out with its new size
        // and position.
        mSelectionBoundingBox.post {
            mPopupWindow?.showAtLocation(mSelectionBoundingBox, Gravity.TOP or Gravity.LEFT, popupX, popupY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every measure pass reaches the presenter, so it may recompute and call showPopup again;
        // the isShowing guard stops a second popup.
        presenter.onMeasure()
    }

    fun initViews() {
        // The selection layout is attached to this view, so ButterKnife below binds views from it.
        val view = inflate(context, R.layout.viewer_markup_bounding_box_selection_view, this)
        // get popup height as well
        mPopupHeightInPixels = context.resources.getDimensionPixelSize(R.dimen.viewer_markup_bounding_box_popup_height)
        // add markup toolbar height plus few pixels to it as a gap
        mToolBarHeightInPixels = context.resources.getDimensionPixelSize(R.dimen.markup_tool_bar_height_plus_16)
        // set padding values of popup to add space
        mPopupPaddingX = context.resources.getDimensionPixelSize(R.dimen.viewer_markup_bounding_box_popup_padding_x)
        mPopupPaddingY = context.resources.getDimensionPixelSize(R.dimen.viewer_markup_bounding_box_popup_padding_y)
        // Binding must follow inflation; mSelectionBoundingBox is unset until here.
        ButterKnife.bind(this, view)
    }
}
