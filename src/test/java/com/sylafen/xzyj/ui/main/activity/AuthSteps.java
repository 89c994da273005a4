package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Steps shared by the getting-in tests: reading toasts, waiting for answers, tapping list rows. */
final class AuthSteps {
    private AuthSteps() {
    }

    /** Runs the main looper (so that background requests answer and taps are taken again) until the condition holds, at most 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Settles once before the first check, so work pending from the last tap runs before the
        // condition is read.
        AppHost.settle(20);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The screens report most failures by toast, so the last one explains a timeout.
                throw new AssertionError("timed out; last toast: " + toast());
            }
            AppHost.settle(20);
        }
    }

    /** The text of the latest toast, plain or in its own view (utilcode's ToastUtils). */
    static String toast() {
        return AppHost.lastToast();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(toast()));
    }

    /** Taps a view after a pause, as a person would (screens ignore taps that follow too fast). */
    static void tap(View view) {
        // Two seconds of main-looper time pass before the tap, longer than the screens' guard
        // against quick repeated taps. Idling afterwards runs what the click posted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The child view with the id in the row at the position of the list, laid out as shown. */
    static View row(RecyclerView list, int position, int id) {
        // AT_MOST lets the list take only the height its rows need. A position outside the rows
        // laid out in 1920 px has no view holder, and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** From the main screen through the chart tab's settings button and the user screen to the personal center. */
    static Activity toPersonalCenter(Activity main) throws Exception {
        // The settings button is on the chart tab, so that tab is shown first.
        tap(main.findViewById(R.id.tv_tab_chart));
        tap(main.findViewById(R.id.ib_setting));
        Activity user = AppHost.next(main);
        tap(user.findViewById(R.id.iv_setting));
        return AppHost.next(user);
    }
}
