package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistAssignee extends $$AutoValue_CreateChecklistAssignee {

	$AutoValue_CreateChecklistAssignee(
			String assigneeId,
			CreateChecklistAssigneeType type,
			String name) {
		super(assigneeId, type, name);
	}

	/**
	 * Streaming Gson adapter that maps the JSON keys assigneeId, type and name onto the value
	 * class.
	 */
	public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAssignee> {

		private final TypeAdapter<String> assigneeIdAdapter;
		private final TypeAdapter<CreateChecklistAssigneeType> typeAdapter;
		private final TypeAdapter<String> nameAdapter;

		public GsonTypeAdapter(Gson gson) {
			// The id and the name use two separate lookups of the same String adapter.
			assigneeIdAdapter = gson.getAdapter(String.class);
			typeAdapter = gson.getAdapter(CreateChecklistAssigneeType.class);
			nameAdapter = gson.getAdapter(String.class);
		}

		@Override
		public CreateChecklistAssignee read(JsonReader jsonReader) throws IOException {
			// Expects a JSON object; any other token makes the reader throw.
			jsonReader.e();
			String assigneeId = null;
			CreateChecklistAssigneeType type = null;
			String name = null;
			while (jsonReader.y()) {
				String _name = jsonReader.a0();
				// Null members are skipped, so the field keeps null, and the constructor then
				// rejects a missing required field.
				if (jsonReader.j0() == JsonToken.NULL) {
					jsonReader.t0();
					continue;
				}
				switch (_name) {
					case "assigneeId": {
						assigneeId = assigneeIdAdapter.read(jsonReader);
						continue;
					}
					case "type": {
						type = typeAdapter.read(jsonReader);
						continue;
					}
					case "name": {
						name = nameAdapter.read(jsonReader);
						continue;
					}
					// Unknown keys are skipped, so extra server fields do not break parsing.
					default: {
						jsonReader.t0();
					}
				}
			}
			jsonReader.s();
			// Throws NullPointerException if assigneeId, type or name was missing from the input.
			return new AutoValue_CreateChecklistAssignee(assigneeId, type, name);
		}

		@Override
		public void write(JsonWriter jsonWriter, CreateChecklistAssignee object) throws IOException {
			jsonWriter.l();
			// Writes all three keys in a fixed order that matches the read cases.
			jsonWriter.B("assigneeId");
			assigneeIdAdapter.write(jsonWriter, object.getId());
			jsonWriter.B("type");
			typeAdapter.write(jsonWriter, object.getAssigneeType());
			jsonWriter.B("name");
			nameAdapter.write(jsonWriter, object.getName());
			jsonWriter.s();
		}

	}

}
