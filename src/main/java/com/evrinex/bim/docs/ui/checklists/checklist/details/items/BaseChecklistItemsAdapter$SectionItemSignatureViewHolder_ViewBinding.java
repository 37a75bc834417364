/*
 * Binds the views of a signature checklist row onto the holder's fields, and later releases them.
 * The constructor first lets the parent binding fill the shared checklist-item fields. It then
 * looks up each signature view in the row by id and stores it on the holder. unbind reverses this:
 * it clears this class's fields first and then hands off to the parent's unbind. The held target
 * reference is the only state, and it allows exactly one unbind per binding.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionItemSignatureViewHolder_ViewBinding extends BaseChecklistItemsAdapter$ChecklistItemViewHolder_ViewBinding {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BaseChecklistItemsAdapter.SectionItemSignatureViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionItemSignatureViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionItemSignatureViewHolder target, View source) {
    // The parent runs first, so the inherited checklist-item fields are already bound before the
    // signature-specific lookups below.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row, so the
    // row layout must contain every id used here. The typed variants also check that the view has
    // the expected class.
    target.requiredBy = Utils.findRequiredViewAsType(source, R.id.checklist_signature_required_by, "field 'requiredBy'", TextView.class);
    target.requiredByTitle = Utils.findRequiredViewAsType(source, R.id.checklist_signature_required_by_title, "field 'requiredByTitle'", TextView.class);
    // Containers, edit arrows, overlay parts and buttons are bound as plain View, with no type
    // check.
    target.requiredByContainer = Utils.findRequiredView(source, R.id.checklist_signature_required_by_container, "field 'requiredByContainer'");
    target.requiredNameContainer = Utils.findRequiredView(source, R.id.checklist_signature_required_name_container, "field 'requiredNameContainer'");
    target.requiredCompanyContainer = Utils.findRequiredView(source, R.id.checklist_signature_required_company_container, "field 'requiredCompanyContainer'");
    target.requiredName = Utils.findRequiredViewAsType(source, R.id.checklist_signature_required_name, "field 'requiredName'", TextView.class);
    target.requiredCompany = Utils.findRequiredViewAsType(source, R.id.checklist_signature_company, "field 'requiredCompany'", TextView.class);
    target.requiredNameEditArrow = Utils.findRequiredView(source, R.id.edit_checklist_signature_required_name, "field 'requiredNameEditArrow'");
    target.requiredCompanyEditArrow = Utils.findRequiredView(source, R.id.edit_checklist_signature_required_company, "field 'requiredCompanyEditArrow'");
    target.signatureOverlayContainer = Utils.findRequiredView(source, R.id.checklist_signature_signature_overlay_container, "field 'signatureOverlayContainer'");
    target.signatureOverlay = Utils.findRequiredView(source, R.id.checklist_signature_overlay, "field 'signatureOverlay'");
    target.signatureOverlayPencil = Utils.findRequiredView(source, R.id.checklist_signature_overlay_pencil, "field 'signatureOverlayPencil'");
    target.signatureEmptyContainer = Utils.findRequiredView(source, R.id.checklist_signature_empty_container, "field 'signatureEmptyContainer'");
    target.signatureContainer = Utils.findRequiredView(source, R.id.checklist_signature_container, "field 'signatureContainer'");
    target.requiredByText = Utils.findRequiredViewAsType(source, R.id.checklist_signature_required_by_text, "field 'requiredByText'", TextView.class);
    target.signedDetails = Utils.findRequiredViewAsType(source, R.id.checklist_signature_signed_details, "field 'signedDetails'", TextView.class);
    // The signature image must be an ImageView, or the typed lookup throws.
    target.imgSvgContent = Utils.findRequiredViewAsType(source, R.id.checklist_signature_svg_view, "field 'imgSvgContent'", ImageView.class);
    target.deleteBtn = Utils.findRequiredView(source, R.id.checklist_signature_delete_btn, "field 'deleteBtn'");
    target.tapToSign = Utils.findRequiredView(source, R.id.checklist_signature_tap_to_sign, "field 'tapToSign'");
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionItemSignatureViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.requiredBy = null;
    target.requiredByTitle = null;
    target.requiredByContainer = null;
    target.requiredNameContainer = null;
    target.requiredCompanyContainer = null;
    target.requiredName = null;
    target.requiredCompany = null;
    target.requiredNameEditArrow = null;
    target.requiredCompanyEditArrow = null;
    target.signatureOverlayContainer = null;
    target.signatureOverlay = null;
    target.signatureOverlayPencil = null;
    target.signatureEmptyContainer = null;
    target.signatureContainer = null;
    target.requiredByText = null;
    target.signedDetails = null;
    target.imgSvgContent = null;
    target.deleteBtn = null;
    target.tapToSign = null;

    // The parent clears the inherited fields last, after this class has cleared its own.
    super.unbind();
  }
}
