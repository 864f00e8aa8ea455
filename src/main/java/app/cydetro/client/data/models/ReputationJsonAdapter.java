package app.cydetro.client.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class ReputationJsonAdapter extends JsonAdapter<Reputation> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public ReputationJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("reputation", "spread");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "reputation");
    }

    @Override
    public Reputation fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer reputation = null;
        Integer spread = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        spread = this.intAdapter.fromJson(reader);
                        if (spread == null) {
                            throw Util.unexpectedNull("spread", "spread", reader);
                        }
                    }
                } else {
                    reputation = this.intAdapter.fromJson(reader);
                    if (reputation == null) {
                        throw Util.unexpectedNull("reputation", "reputation", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (reputation == null) {
            throw Util.missingProperty("reputation", "reputation", reader);
        }
        if (spread != null) {
            return new Reputation(reputation, spread);
        }
        throw Util.missingProperty("spread", "spread", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Reputation reputation) throws IOException {
        if (reputation != null) {
            writer.beginObject();
            writer.name("reputation");
            this.intAdapter.toJson(writer, reputation.getReputation());
            writer.name("spread");
            this.intAdapter.toJson(writer, reputation.getSpread());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(32);
        stringBuilder.append("GeneratedJsonAdapter");
        stringBuilder.append('(');
        stringBuilder.append("Reputation");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
