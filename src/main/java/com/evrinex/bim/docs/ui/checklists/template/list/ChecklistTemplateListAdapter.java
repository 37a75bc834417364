/*
 * Feeds checklist templates into a RecyclerView, one row per entity, and reports row taps to a
 * listener. Each row shows the template's type name and title. New data arrives through
 * updateTemplates, which hands the current backing list, the new list and this adapter to
 * ListDiffer. onBindViewHolder and getItemCount read that same backing list, so they must stay in
 * step with what ListDiffer reports.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of checklist templates.
 */
class ChecklistTemplateListAdapter
        extends RecyclerView.Adapter<ChecklistTemplateListAdapter.ChecklistTemplateItemViewHolder> {
    /**
     * May be null, in which case row taps are ignored.
     */
    private final OnTemplateClickListener listener;
    /**
     * Starts empty, so getItemCount returns zero until the first update.
     */
    private List<ChecklistTemplateEntity> templates = new ArrayList<>();

    ChecklistTemplateListAdapter(OnTemplateClickListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(ChecklistTemplateEntity template, View view) {
        if (listener != null) {
            listener.onTemplateSelected(template);
        }
    }

    /**
     * The fragment calls this each time the presenter emits a new list.
     */
    void updateTemplates(List<ChecklistTemplateEntity> newTemplates) {
        ListDiffer.applyDiffToAdapter(templates, newTemplates, this);
    }

    @Override
    public ChecklistTemplateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checklist_template_item, parent, false);
        return new ChecklistTemplateItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChecklistTemplateItemViewHolder holder, int position) {
        ChecklistTemplateEntity template = templates.get(position);
        // Each entity must have attributes and a template type here. The type label is the name of
        // the template type, not of the entity itself.
        holder.templateType.setText(template.getAttributes().getTemplateType().getName());
        holder.title.setText(template.getAttributes().getTitle());
        // The lambda captures the entity bound at this position. Because a recycled holder gets a
        // new listener on each bind, a tap always reports the row's current template.
        holder.itemView.setOnClickListener(view -> onItemClicked(template, view));
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    interface OnTemplateClickListener {
        void onTemplateSelected(ChecklistTemplateEntity template);
    }

    class ChecklistTemplateItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(butterknife.R.id.title) TextView title;
        @BindView(R.id.template_type) TextView templateType;

        /**
         * Views are bound once, when the holder is created, so title and templateType are set
         * before any onBindViewHolder call.
         */
        ChecklistTemplateItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
