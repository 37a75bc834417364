/*
 * Converts a record of issue field changes to and from JSON using Gson. Each tracked field is a
 * list of strings. Distribution list and co-reviewers are lists of string lists, and custom
 * attributes use a JsonElementStringWrapper. The final class passes all nineteen values to
 * IssueChangesBase. The nested GsonTypeAdapter writes only the fields that are non-null and reads
 * any subset of them back. Unlike the other adapters in this package, it also handles the whole
 * object being null in both directions: a null value is written as JSON null, and JSON null is
 * read back as null.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unchecked", "CheckReturnValue", "StaticOrDefaultInterfaceMethod"})
final class AutoValue_IssueChanges extends IssueChangesBase {

    // Nineteen positional parameters, most of them List<String>, so swapping two still compiles.
    // read must pass its locals in exactly this order, answer first and customIdentifier last.
    AutoValue_IssueChanges(List<String> answer, List<String> status, List<String> assignedToType, List<String> assignedTo,
                           List<String> dueDate, List<String> description, List<String> locationDescription, List<String> rootCauseId,
                           List<String> owner, List<String> issueTypeId, List<String> ngIssueTypeId, List<String> ngIssueSubtypeId,
                           List<String> lbsLocation, List<String> title, List<List<String>> distributionList, List<List<String>> coreviewers,
                           JsonElementStringWrapper customAttributes, List<String> suggestedAnswer, List<String> customIdentifier) {
        super(answer, status, assignedToType, assignedTo, dueDate, description, locationDescription, rootCauseId,
              owner, issueTypeId, ngIssueTypeId, ngIssueSubtypeId, lbsLocation, title, distributionList, coreviewers,
              customAttributes, suggestedAnswer, customIdentifier);
    }

    // The JSON keys are snake_case and some differ from the getter names, for example
    // getIssueTypeIds maps to issue_type_id and getCoReviewerLists maps to co_reviewers. Any
    // rename must be made in both write and read.
    public static final class GsonTypeAdapter extends TypeAdapter<IssueChanges> {
        private final TypeAdapter<List<String>> answerRawAdapter;
        private final TypeAdapter<List<String>> statusRawAdapter;
        private final TypeAdapter<List<String>> assignedToTypeRawAdapter;
        private final TypeAdapter<List<String>> assignedToRawAdapter;
        private final TypeAdapter<List<String>> dueDateRawAdapter;
        private final TypeAdapter<List<String>> descriptionRawAdapter;
        private final TypeAdapter<List<String>> locationDescriptionRawAdapter;
        private final TypeAdapter<List<String>> rootCauseIdRawAdapter;
        private final TypeAdapter<List<String>> ownerRawAdapter;
        private final TypeAdapter<List<String>> issueTypeIdRawAdapter;
        private final TypeAdapter<List<String>> issueNGTypeIdRawAdapter;
        private final TypeAdapter<List<String>> issueSubTypeIdRawAdapter;
        private final TypeAdapter<List<String>> lbsLocationIdRawAdapter;
        private final TypeAdapter<List<String>> titleRawAdapter;
        private final TypeAdapter<List<List<String>>> distributionListRawAdapter;
        private final TypeAdapter<List<List<String>>> coReviewersRawAdapter;
        private final TypeAdapter<JsonElementStringWrapper> customAttributesRawAdapter;
        private final TypeAdapter<List<String>> suggestedAnswerRawAdapter;
        private final TypeAdapter<List<String>> customIdentifierRawAdapter;
        /**
         * Each delegate is resolved once from the supplied Gson. The anonymous TypeToken
         * subclasses keep the full generic type, so Gson returns an adapter for a list of strings
         * or a list of string lists instead of a raw List.
         */
        public GsonTypeAdapter(Gson gson) {
            this.answerRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.statusRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.assignedToTypeRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.assignedToRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.dueDateRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.descriptionRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.locationDescriptionRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.rootCauseIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.ownerRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.issueTypeIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.issueNGTypeIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.issueSubTypeIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.lbsLocationIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.titleRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            // distribution_list and co_reviewers hold lists of lists, so for example
            // [["a"],["b","c"]] reads as two inner lists.
            this.distributionListRawAdapter = gson.getAdapter(new TypeToken<List<List<String>>>() {});
            this.coReviewersRawAdapter = gson.getAdapter(new TypeToken<List<List<String>>>() {});
            // custom_attributes is the only field not built on lists; its JSON shape is whatever
            // the JsonElementStringWrapper adapter from this Gson reads and writes.
            this.customAttributesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
            this.suggestedAnswerRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.customIdentifierRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, IssueChanges object) throws IOException {
            // A null object becomes a JSON null instead of a failure, so a caller that always
            // passes the changes value can hand this adapter a missing set.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // From here on, every field follows the same rule: its key is written only when the
            // value is non-null, so an instance with nothing set writes {}.
            jsonWriter.beginObject();
            List<String> answer = object.getAnswer();
            if (answer != null) {
                jsonWriter.name("answer");
                answerRawAdapter.write(jsonWriter, answer);
            }
            List<String> status = object.getStatus();
            if (status != null) {
                jsonWriter.name("status");
                statusRawAdapter.write(jsonWriter, status);
            }
            List<String> assignedToType = object.getAssignedToType();
            if (assignedToType != null) {
                jsonWriter.name("assigned_to_type");
                assignedToTypeRawAdapter.write(jsonWriter, assignedToType);
            }
            List<String> assignedTo = object.getAssignedTo();
            if (assignedTo != null) {
                jsonWriter.name("assigned_to");
                assignedToRawAdapter.write(jsonWriter, assignedTo);
            }
            List<String> dueDate = object.getDueDate();
            if (dueDate != null) {
                jsonWriter.name("due_date");
                dueDateRawAdapter.write(jsonWriter, dueDate);
            }
            List<String> description = object.getDescription();
            if (description != null) {
                jsonWriter.name("description");
                descriptionRawAdapter.write(jsonWriter, description);
            }
            List<String> locationDescription = object.getLocationDescription();
            if (locationDescription != null) {
                jsonWriter.name("location_description");
                locationDescriptionRawAdapter.write(jsonWriter, locationDescription);
            }
            List<String> rootCauseId = object.getRootCauseId();
            if (rootCauseId != null) {
                jsonWriter.name("root_cause_id");
                rootCauseIdRawAdapter.write(jsonWriter, rootCauseId);
            }
            List<String> owner = object.getOwner();
            if (owner != null) {
                jsonWriter.name("owner");
                ownerRawAdapter.write(jsonWriter, owner);
            }
            // The getter and key names diverge here and in the next three blocks; issue_type_id,
            // ng_issue_type_id, ng_issue_subtype_id and lbs_location must stay equal to the
            // strings matched in read.
            List<String> issueTypeId = object.getIssueTypeIds();
            if (issueTypeId != null) {
                jsonWriter.name("issue_type_id");
                issueTypeIdRawAdapter.write(jsonWriter, issueTypeId);
            }
            List<String> issueNGTypeId = object.getNgIssueTypeIds();
            if (issueNGTypeId != null) {
                jsonWriter.name("ng_issue_type_id");
                issueNGTypeIdRawAdapter.write(jsonWriter, issueNGTypeId);
            }
            List<String> issueSubTypeId = object.getNgIssueSubtypeIds();
            if (issueSubTypeId != null) {
                jsonWriter.name("ng_issue_subtype_id");
                issueSubTypeIdRawAdapter.write(jsonWriter, issueSubTypeId);
            }
            List<String> lbsLocationId = object.getLbsLocation();
            if (lbsLocationId != null) {
                jsonWriter.name("lbs_location");
                lbsLocationIdRawAdapter.write(jsonWriter, lbsLocationId);
            }
            List<String> title = object.getTitle();
            if (title != null) {
                jsonWriter.name("title");
                titleRawAdapter.write(jsonWriter, title);
            }
            // The list-of-lists fields go through their own delegates, so an empty outer list is
            // still written as [] because only null is omitted.
            List<List<String>> distributionList = object.getDistributionListLists();
            if (distributionList != null) {
                jsonWriter.name("distribution_list");
                distributionListRawAdapter.write(jsonWriter, distributionList);
            }
            List<List<String>> coreviewers = object.getCoReviewerLists();
            if (coreviewers != null) {
                jsonWriter.name("co_reviewers");
                coReviewersRawAdapter.write(jsonWriter, coreviewers);
            }
            // custom_attributes is written through its wrapper's adapter, and this method never
            // looks inside it.
            JsonElementStringWrapper customAttributes = object.getCustomAttributes();
            if (customAttributes != null) {
                jsonWriter.name("custom_attributes");
                customAttributesRawAdapter.write(jsonWriter, customAttributes);
            }
            List<String> suggestedAnswer = object.getSuggestedAnswer();
            if (suggestedAnswer != null) {
                jsonWriter.name("suggested_answer");
                suggestedAnswerRawAdapter.write(jsonWriter, suggestedAnswer);
            }
            List<String> customIdentifier = object.getCustomIdentifier();
            if (customIdentifier != null) {
                jsonWriter.name("custom_identifier");
                customIdentifierRawAdapter.write(jsonWriter, customIdentifier);
            }
            // The object is closed after the last optional field, whether or not any field was
            // written.
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public IssueChanges read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null, matching how write emits
            // nullValue for a null object; an empty object {} instead returns an instance with
            // every field null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts at null, and stays null when its key is absent or its value is a
            // JSON null.
            List<String> answer = null;
            List<String> status = null;
            List<String> assignedToType = null;
            List<String> assignedTo = null;
            List<String> dueDate = null;
            List<String> description = null;
            List<String> locationDescription = null;
            List<String> rootCauseId = null;
            List<String> owner = null;
            List<String> issueTypeId = null;
            List<String> issueNGTypeId = null;
            List<String> issueSubTypeId = null;
            List<String> lbsLocationId = null;
            List<String> title = null;
            List<List<String>> distributionList = null;
            List<List<String>> coReviewer = null;
            JsonElementStringWrapper customAttributes = null;
            List<String> suggestedAnswer = null;
            List<String> customIdentifier = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped before any delegate runs, so {"status":null} has the
                // same effect as an object with no status key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Each case reads one value with its delegate and then continues the while loop,
                // so the default branch runs only for unknown keys.
                switch (_name) {
                    case "answer": {
                        answer = answerRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "status": {
                        status = statusRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "assigned_to_type": {
                        assignedToType = assignedToTypeRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "assigned_to": {
                        assignedTo = assignedToRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "due_date": {
                        dueDate = dueDateRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "description": {
                        description = descriptionRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "location_description": {
                        locationDescription = locationDescriptionRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "root_cause_id": {
                        rootCauseId = rootCauseIdRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "owner": {
                        owner = ownerRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "issue_type_id": {
                        issueTypeId = issueTypeIdRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "ng_issue_type_id": {
                        issueNGTypeId = issueNGTypeIdRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "ng_issue_subtype_id": {
                        issueSubTypeId = issueSubTypeIdRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "lbs_location": {
                        lbsLocationId = lbsLocationIdRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "title": {
                        title = titleRawAdapter.read(jsonReader);
                        continue;
                    }
                    // These two keys use the list-of-lists delegates, so a flat array such as
                    // ["a"] here does not fit the expected shape.
                    case "distribution_list": {
                        distributionList = distributionListRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "co_reviewers": {
                        coReviewer = coReviewersRawAdapter.read(jsonReader);
                        continue;
                    }
                    // The custom_attributes value is handed whole to the wrapper's adapter, which
                    // decides how much of the JSON it consumes.
                    case "custom_attributes": {
                        customAttributes = customAttributesRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "suggested_answer": {
                        suggestedAnswer = suggestedAnswerRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "custom_identifier": {
                        customIdentifier = customIdentifierRawAdapter.read(jsonReader);
                        continue;
                    }
                    // An unrecognised key has its entire value skipped, so new keys are tolerated.
                    // A repeated known key overwrites the earlier value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // The closing brace is consumed only after all keys are read, leaving the reader
            // positioned after this object for the enclosing adapter.
            jsonReader.endObject();
            // The locals are passed in the constructor's order; note that the local coReviewer
            // feeds the coreviewers parameter.
            return new AutoValue_IssueChanges(
                    answer,
                    status,
                    assignedToType,
                    assignedTo,
                    dueDate,
                    description,
                    locationDescription,
                    rootCauseId,
                    owner,
                    issueTypeId,
                    issueNGTypeId,
                    issueSubTypeId,
                    lbsLocationId,
                    title,
                    distributionList,
                    coReviewer,
                    customAttributes,
                    suggestedAnswer,
                    customIdentifier);
        }
    }

}
