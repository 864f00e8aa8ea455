package app.cydetro.client.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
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
        this.options = JsonReader.Options.of(new String[]{"reputation", "spread"});
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "reputation");
        this.intAdapter = adapter;
    }

    @Override
    public Reputation fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer reputation = null;
        Integer spread = null;
        while (reader.hasNext()) {
            JsonAdapter adapter;
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        adapter = this.intAdapter;
                        Integer spreadValue = (Integer) adapter.fromJson(reader);
                        if (spreadValue == null) {
                            JsonDataException exception = Util.unexpectedNull("spread", "spread", reader);
                            throw exception;
                        }
                        spread = Integer.valueOf(spreadValue.intValue());
                    }
                } else {
                    adapter = this.intAdapter;
                    Integer reputationValue = (Integer) adapter.fromJson(reader);
                    if (reputationValue == null) {
                        JsonDataException exception = Util.unexpectedNull("reputation", "reputation", reader);
                        throw exception;
                    }
                    reputation = Integer.valueOf(reputationValue.intValue());
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (reputation == null) {
            JsonDataException exception = Util.missingProperty("reputation", "reputation", reader);
            throw exception;
        }
        int intValue = reputation.intValue();
        if (spread != null) {
            return new Reputation(intValue, spread.intValue());
        }
        JsonDataException exception = Util.missingProperty("spread", "spread", reader);
        throw exception;
    }

    @Override
    public void toJson(JsonWriter writer, Reputation reputation) throws IOException {
        if (reputation != null) {
            writer.beginObject();
            writer.name("reputation");
            this.intAdapter.toJson(writer, Integer.valueOf(reputation.getReputation()));
            writer.name("spread");
            this.intAdapter.toJson(writer, Integer.valueOf(reputation.getSpread()));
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
        String result = stringBuilder.toString();
        return result;
    }
}
