package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend at http://api1.example: one in-memory table of the backend's
 * stores (users, rooms, forum posts, orders ...). Rows are JSON objects whose keys are the app
 * beans' field names; the server numbers them under idKey ("id", or "num" for space messages).
 */
final class Store {
    private final String idKey;
    private final List<JsonObject> rows = new ArrayList<>();
    private long seq;

    Store(String idKey) {
        this.idKey = idKey;
    }

    Store() {
        this("id");
    }

    /** Stores the row under the next number and returns it. */
    JsonObject add(JsonObject row) {
        row.addProperty(idKey, ++seq);
        rows.add(row);
        return row;
    }

    /** The row whose id is id (compared as text), or null. */
    JsonObject get(Object id) {
        return one(idKey, id);
    }

    /** The first row whose field equals value (compared as text), or null. */
    JsonObject one(String field, Object value) {
        if (value == null) return null;
        for (JsonObject r : rows) if (value.toString().equals(s(r, field))) return r;
        return null;
    }

    /** Rows whose field equals value, newest first. */
    List<JsonObject> all(String field, Object value) {
        return where(r -> value != null && value.toString().equals(s(r, field)));
    }

    /** Rows the test accepts, newest first. */
    List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (test.test(r)) out.add(r);
        Collections.reverse(out);
        return out;
    }

    boolean remove(JsonObject row) {
        return row != null && rows.remove(row);
    }

    void removeIf(Predicate<JsonObject> test) {
        rows.removeIf(test);
    }

    /** A field as text: numbers and booleans in their JSON form, null when absent or null. */
    static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
