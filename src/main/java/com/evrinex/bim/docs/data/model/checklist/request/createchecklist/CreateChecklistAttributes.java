/*
 * Builds the optional attributes of a new checklist from app entities, turning an assignee and a
 * location entity into the plain ids and list that the request body carries.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class CreateChecklistAttributes implements Parcelable {

  public static CreateChecklistAttributes create(@Nullable String title,
      @Nullable String scheduledDate, @Nullable AssigneeEntity assignee,
      @Nullable LbsEntity locationEntity) {
    // With no assignee the list stays null rather than empty, so the JSON writer omits the
    // assignees key entirely.
    List<CreateChecklistAssignee> assignees = null;
    if (assignee != null) {
      assignees = new ArrayList<>();
      // create places at most one assignee in the list, built from the entity's getOxygenId, its
      // entitlement type and its name.
      assignees.add(
          CreateChecklistAssignee.create(assignee.getOxygenId(),
              assignee.getEntitlement().getType(), assignee.getName()));
    }

    // Only the location entity's id is sent. A null entity yields a null location, which is also
    // left out of the JSON.
    String locationId = locationEntity != null ? locationEntity.getEntityId() : null;
    return new AutoValue_CreateChecklistAttributes(title, scheduledDate,
        assignees, locationId);
  }

  public static TypeAdapter<CreateChecklistAttributes> typeAdapter(final Gson gson) {
    return new $AutoValue_CreateChecklistAttributes.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String getTitle();

  @Nullable
  public abstract String getScheduledDate();

  @Nullable
  public abstract List<CreateChecklistAssignee> getAssignees();

  @Nullable
  public abstract String getLocation();
}
