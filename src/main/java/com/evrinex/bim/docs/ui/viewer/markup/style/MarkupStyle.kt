package com.evrinex.bim.docs.ui.viewer.markup.style

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSizeAdapter
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeAdapter
import com.evrinex.bim.docs.util.SelectableItem
import com.evrinex.bim360.docs.layout.R

import java.util.concurrent.Callable

enum class MarkupStyle(private val secondaryStyleAdapterCallable: Callable<RecyclerView.Adapter<*>>,
                       private val spanSize: Int,
                       private val index: Int,
                       @StringRes private val colorTitleResId: Int,
                       @StringRes private val secondaryStyleTitleResId: Int) : SelectableItem.Rankable {

    TEXT(TextSizeAdapterFactory, TextSize.values().size, 10, R.string.markup_style_text_color_title, R.string.markup_style_text_size_title),
    LINE(BrushSizeAdapterFactory, BrushSize.values().size, 20, R.string.markup_style_line_color_title, R.string.markup_style_line_thickness),
    FILL(FillOpacityAdapterFactory, FillOpacity.values().size, 30, R.string.markup_style_fill_color_title, R.string.markup_style_fill_opacity);

    override fun getRank(): Int {
        return index
    }

    @StringRes
    fun getColorTitleResId(): Int {
        return colorTitleResId
    }

    /**
     * Each call invokes the Callable, which constructs a new adapter instance, so callers get a
     * fresh adapter rather than one shared between uses.
     */
    fun getSecondaryStyleAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return secondaryStyleAdapterCallable.call()
    }

    @StringRes
    fun getSecondaryStyleTitleResId(): Int {
        return secondaryStyleTitleResId
    }

    fun getSpanSize(): Int {
        return spanSize
    }

    /**
     * These stateless objects only construct the matching adapter, so no adapter is created while
     * the enum constants are initialized.
     */
    private object TextSizeAdapterFactory : Callable<RecyclerView.Adapter<*>> {
        override fun call(): RecyclerView.Adapter<*> {
            return TextSizeAdapter()
        }
    }

    private object BrushSizeAdapterFactory : Callable<RecyclerView.Adapter<*>> {
        override fun call(): RecyclerView.Adapter<*> {
            return BrushSizeAdapter()
        }
    }

    private object FillOpacityAdapterFactory : Callable<RecyclerView.Adapter<*>> {
        override fun call(): RecyclerView.Adapter<*> {
            return FillOpacityAdapter()
        }
    }
}
