package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;

import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taps for the change screens: texts, list rows, dialog items, and handing a screen's result back. */
public final class ChangeHost {
    private ChangeHost() {
    }

    /** The shown view below root whose text is the given text. */
    public static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static void tap(View root, String text) {
        View v = byText(root, text);
        assertNotNull("no " + text + " in " + AppHost.texts(root), v);
        v.performClick();
    }

    /** Taps the row of a list that shows the text (its own click listener, else the list's item click). */
    public static void tapRow(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        assertNotNull("the list is empty", adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (AppHost.texts(row).contains(text)) {
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    list.performItemClick(row, i, adapter.getItemId(i));
                }
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks an item of the list dialog that is showing. */
    public static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        tapRow(((androidx.appcompat.app.AlertDialog) dialog).getListView(), item);
    }

    /** The child screen has finished: its result goes back to the screen that opened it. */
    public static void back(Activity parent, Activity child) throws InterruptedException {
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.settle(300);
    }

    /** The rows of a store table whose key has the value. */
    public static java.util.List<JsonObject> rows(PlatformServer server, String table, String key, String value) throws Exception {
        java.lang.reflect.Field f = PlatformServer.class.getDeclaredField("store");
        f.setAccessible(true);
        JsonObject store = (JsonObject) f.get(server);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && value.equals(v.getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public static JsonObject store(PlatformServer server) throws Exception {
        java.lang.reflect.Field f = PlatformServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return (JsonObject) f.get(server);
    }
}
