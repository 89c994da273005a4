/*
 * Builds twelve numbered port labels spread over the given rows, four per row, and disables those
 * whose numbers appear in the used array. It tracks one selected port number, where 0 means none.
 * A tap goes through select, which rejects disabled or out-of-range ports, and then the listener
 * is told. refresh recolors every label after each change. center turns a view's position into
 * another view's coordinates for line drawing.
 */
package com.sylafen.xzyj.ui.change;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 端口选择：12 个网口或电口分三行摆放，已占用的不可选，点选一个后高亮
 */
class PortPicker {

    static final int PORT_COUNT = 12;
    private static final int PER_ROW = 4;

    interface OnPortSelectedListener {
        void onPortSelected(int port, View portView);
    }

    private final TextView[] ports = new TextView[PORT_COUNT];
    /**
     * Selected port, from 1 to 12, or 0 until a valid select call.
     */
    private int selected;

    /**
     * @param rows   三行端口
     * @param used   已占用的端口号（从 1 开始）
     * @param prefix 端口名前缀，如“网口”
     */
    PortPicker(LinearLayout[] rows, int[] used, String prefix, OnPortSelectedListener listener) {
        // Rows are emptied first so any children from the layout don't mix with the generated
        // labels.
        for (LinearLayout row : rows) {
            row.removeAllViews();
        }
        for (int i = 0; i < PORT_COUNT; i++) {
            final int port = i + 1;
            TextView tv = new TextView(rows[0].getContext());
            tv.setText(prefix + port);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(4, 16, 4, 16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(4, 4, 4, 4);
            // Ports 1–4 go to row 0, 5–8 to row 1 and 9–12 to row 2. With fewer rows the extra
            // ports pile into the last one; for example, two rows put ports 5–12 in the second
            // row. rows must not be empty, since rows[0] supplies the context.
            rows[Math.min(i / PER_ROW, rows.length - 1)].addView(tv, lp);
            ports[i] = tv;
            // used holds 1-based numbers, so it is matched against port, not the index i.
            boolean isUsed = contains(used, port);
            tv.setEnabled(!isUsed);
            tv.setOnClickListener(v -> {
                select(port);
                if (listener != null) {
                    listener.onPortSelected(port, v);
                }
            });
        }
        refresh();
    }

    void select(int port) {
        // An invalid or disabled port leaves the current selection unchanged, so select(0) can't
        // clear a selection.
        if (port < 1 || port > PORT_COUNT || !ports[port - 1].isEnabled()) {
            return;
        }
        selected = port;
        refresh();
    }

    int getSelected() {
        return selected;
    }

    View getPortView(int port) {
        // Returns null for 0 or any out-of-range number; drawLinks uses that null to fall back to
        // the device center.
        return port < 1 || port > PORT_COUNT ? null : ports[port - 1];
    }

    private void refresh() {
        // The disabled style wins over the selected style, so a used port never looks chosen.
        for (int i = 0; i < PORT_COUNT; i++) {
            TextView tv = ports[i];
            if (!tv.isEnabled()) {
                tv.setBackgroundColor(Color.parseColor("#DDDDDD"));
                tv.setTextColor(Color.parseColor("#999999"));
            } else if (selected == i + 1) {
                tv.setBackgroundColor(Color.parseColor("#3BD134"));
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setBackgroundColor(Color.parseColor("#E3F2FF"));
                tv.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    private static boolean contains(int[] values, int value) {
        // A null array counts as no ports in use.
        if (values == null) {
            return false;
        }
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * view 中心点在 relativeTo 中的坐标
     */
    static int[] center(View view, View relativeTo) {
        int[] a = new int[2];
        int[] b = new int[2];
        view.getLocationInWindow(a);
        relativeTo.getLocationInWindow(b);
        // Window position difference plus half the size. For example, a 40x20 view at (120,300)
        // inside a parent at (20,100) gives (120,210).
        return new int[]{a[0] - b[0] + view.getWidth() / 2, a[1] - b[1] + view.getHeight() / 2};
    }
}
