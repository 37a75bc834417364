/*
 * Adds a Gson TypeAdapter for the checklist assignee value, reading and writing the members
 * assigneeId, type and name. read fills local variables while it walks the object's members and
 * builds the value only at the end, so the order of members in the input does not matter. write
 * emits all three members, always in the same order.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistAssignee extends $$AutoValue_CreateChecklistAssignee {

	/**
	 * Passes all three values to the base constructor, which throws NullPointerException for any
	 * null one.
	 */
	$AutoValue_CreateChecklistAssignee(
			String assigneeId,
			CreateChecklistAssigneeType type,
			String name) {
		super(assigneeId, type, name);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAssignee> {

		/**
		 * The member adapters are looked up once in the constructor and reused for every read and
		 * write.
		 */
		private final TypeAdapter<String> assigneeIdAdapter;
		private final TypeAdapter<CreateChecklistAssigneeType> typeAdapter;
		private final TypeAdapter<String> nameAdapter;

		public GsonTypeAdapter(Gson gson) {
			assigneeIdAdapter = gson.getAdapter(String.class);
			typeAdapter = gson.getAdapter(CreateChecklistAssigneeType.class);
			nameAdapter = gson.getAdapter(String.class);
		}

		@Override
		public CreateChecklistAssignee read(JsonReader jsonReader) throws IOException {
			jsonReader.beginObject();
			String assigneeId = null;
			CreateChecklistAssigneeType type = null;
			String name = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A member whose value is JSON null is skipped and its local stays null, the same
				// as a missing member; that null is then passed to the constructor call below.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.skipValue();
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
					// Members with other names are skipped, so extra keys in the input are
					// ignored.
					default: {
						jsonReader.skipValue();
					}
				}
			}
			jsonReader.endObject();
			return new AutoValue_CreateChecklistAssignee(assigneeId, type, name);
		}

		@Override
		public void write(JsonWriter jsonWriter, CreateChecklistAssignee object) throws IOException {
			jsonWriter.beginObject();
			jsonWriter.name("assigneeId");
			assigneeIdAdapter.write(jsonWriter, object.getId());
			jsonWriter.name("type");
			typeAdapter.write(jsonWriter, object.getAssigneeType());
			jsonWriter.name("name");
			nameAdapter.write(jsonWriter, object.getName());
			jsonWriter.endObject();
		}

	}

}
