/*
 * Binds the single content text view of a note widget holder on top of the shared card, title and
 * sync icon views, and clears it again on unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.preference.R;

import butterknife.internal.Utils;

public class DailyLogWidgetListAdapter$NoteWidgetViewHolder_ViewBinding
        extends DailyLogWidgetListAdapter$WidgetViewHolder_ViewBinding {
    private DailyLogWidgetListAdapter.NoteWidgetViewHolder target;

    @UiThread
    public DailyLogWidgetListAdapter$NoteWidgetViewHolder_ViewBinding(DailyLogWidgetListAdapter
            .NoteWidgetViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // A missing content view, or one that is not a TextView, makes the lookup fail here at
        // construction, with the field named in the error.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyLogWidgetListAdapter.NoteWidgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;

        super.unbind();
    }
}
