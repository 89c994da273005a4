package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Reads the stand-in's store from the tests of the screens. */
public final class StoreView {
    private StoreView() {
    }

    /** The rows of a table of the store. */
    public static JsonArray table(PlatformServer s, String table) {
        // Locks on the server object, and hands back a copy so the test cannot change the store by
        // accident.
        synchronized (s) {
            return s.store.has(table) ? s.store.getAsJsonArray(table).deepCopy() : new JsonArray();
        }
    }

    /** The row of a table whose key has the value, or null. */
    public static JsonObject row(PlatformServer s, String table, String key, String value) {
        synchronized (s) {
            JsonObject o = s.find(table, key, value);
            return o == null ? null : o.deepCopy();
        }
    }

    /** Changes one field of a row of the store, as the platform's own side would. */
    public static void set(PlatformServer s, String table, String key, String value, String field, String to) {
        synchronized (s) {
            // Throws a NullPointerException when no row matches.
            s.find(table, key, value).addProperty(field, to);
        }
    }
}
