package platform;

import com.google.gson.JsonArray;

/** Reads a table of the platform stand-in's store, for checks of what the app's calls left there. */
public final class EquipmentStore {
    private EquipmentStore() {
    }

    public static synchronized JsonArray table(PlatformServer server, String name) {
        return server.store.has(name) ? server.store.getAsJsonArray(name).deepCopy() : new JsonArray();
    }
}
