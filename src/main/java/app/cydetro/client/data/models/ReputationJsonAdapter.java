package app.cydetro.client.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lapp/cydetro/client/data/models/ReputationJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Lapp/cydetro/client/data/models/Reputation;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "intAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "", "lib-wildfyre_release"}, k = 1, mv = {1, 1, 16})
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
