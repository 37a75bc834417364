/*
 * Ties a contextual menu view to its presenter. The init block injects the presenter from the app
 * component. Attaching to a window attaches this view to the presenter, and detaching detaches it
 * before the base class tears down. showMenuAt and dismiss map onto the base class's popup, which
 * shows the given actions at the given rectangle.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.evrinex.bim.MarkupStatusAction
import com.evrinex.bim.docs.ui.contextualmenu.BaseContextualMenu
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import com.evrinex.bim.docs.util.AppUtils

/**
 * The contextual menu over the viewer for a selected markup or layer: the box around the selection
 * and a popup of the actions that [MarkupContextualMenuPresenter] offers for it.
 */
class MarkupBoundingBoxSelectionView(context: Context, attrs: AttributeSet?) :
    BaseContextualMenu<MarkupStatusAction, com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuView<MarkupStatusAction>>(context, attrs),
    ContextualMenuView {

    /**
     * lateinit: reading it before it is set throws, so presenter and onAttachedToWindow depend on
     * the injection in init.
     */
    lateinit var mMarkupBoundingBoxSelectionPresenter: MarkupContextualMenuPresenter

    override val presenter: ContextualMenuPresenter<MarkupStatusAction, com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuView<MarkupStatusAction>>
        get() = mMarkupBoundingBoxSelectionPresenter

    init {
        AppUtils.getAppComponent(context).injectMarkupBoundingBoxSelectionView(this)
    }

    override fun showMenuAt(rect: Rect, mActions: List<MarkupStatusAction>) = showPopup(rect, mActions)

    override fun dismiss() = dismissPopup()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mMarkupBoundingBoxSelectionPresenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        mMarkupBoundingBoxSelectionPresenter.detachView()
        super.onDetachedFromWindow()
    }
}
