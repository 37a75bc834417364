package com.evrinex.bim.docs.data.model.callout;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.w.b;
import com.google.gson.w.c;

import java.io.IOException;

abstract class $AutoValue_CalloutResponse extends $$AutoValue_CalloutResponse {

  $AutoValue_CalloutResponse(
      JsonElementStringWrapper callouts) {
    super(
        callouts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutResponse> {
    private final TypeAdapter<JsonElementStringWrapper> calloutsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.calloutsAdapter = gson.o(JsonElementStringWrapper.class);
    }

    @Override
    public void write(c writer, CalloutResponse object) throws IOException {
      writer.l();
      // Only this single key is written and read. Its value is handled by the wrapper's own
      // adapter.
      writer.B("dm_calloutlink");
      calloutsAdapter.write(writer, object.getCalloutLink());
      writer.s();
    }

    @Override
    public CalloutResponse read(com.google.gson.w.a reader) throws IOException {
      reader.e();
      JsonElementStringWrapper _callouts = null;
      while (reader.y()) {
        String _name = reader.a0();
        if (reader.j0() == b.NULL) {
          reader.t0();
          continue;
        }
        switch (_name) {
          case "dm_calloutlink": {
            _callouts = calloutsAdapter.read(reader);
            break;
          }
          default: {
            reader.t0();
          }
        }
      }
      reader.s();
      return new AutoValue_CalloutResponse(
          _callouts);
    }
  }

}
