/*
 * Packs eight unrelated deferred tasks into one Runnable. The constructor stores a selector and
 * three untyped arguments, and run() casts them to the types the selected branch expects. Kinds 0
 * to 6 each have a branch, and any other value runs the default one. A wrong kind or argument
 * order is not caught at construction; it surfaces when run() casts.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.firestore.core.r_2;
import com.google.firebase.firestore.local.QueryPurpose;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;

import dr.h_2$a_2$a;

import im.s0_2;

import java.io.IOException;
import java.util.regex.Pattern;

import q0.u0_2;

import wp.y_2;

/**
 * Runs one of several deferred tasks; {@code kind} selects the task and the three objects are its arguments.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run(): 0 through 6 select fixed tasks, and any other value, such as 7
     * or -1, selects the default branch.
     */
    public final int kind;

    /**
     * The three arguments change meaning with kind; for kind 0 they are the bounds holder, the
     * screenshot holder and the View.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The selector comes last in the parameter list, after the three arguments, unlike the field
     * order.
     */
    public DispatchRunnable(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Object object;
        switch (this.kind) {
            // Renders the view into a new ARGB_8888 bitmap and publishes it through the second
            // holder's setValue; createBitmap throws IllegalArgumentException for a zero or
            // negative width or height.
            case 0: {
                final y_2 capturingViewBounds = (y_2) this.first;
                final y_2 screenShot = (y_2) this.second;
                final View view = (View) this.third;
                gk.f_2.S(capturingViewBounds, "$capturingViewBounds");
                gk.f_2.S(screenShot, "$screenShot");
                gk.f_2.S(view, "$view");
                final g1.d_2 bounds = (g1.d_2) ((u0_2) capturingViewBounds.y).getValue();
                Bitmap bitmap;
                if (bounds != null) {
                    // With bounds a=10, b=20, c=110, d=70 the bitmap is 100 by 50 and the canvas
                    // is shifted by (-10, -20), so the view's point (10, 20) lands at the bitmap's
                    // origin and only that region is kept.
                    bitmap = Bitmap.createBitmap(hp.c_2.S(bounds.c - bounds.a),
                            hp.c_2.S(bounds.d - bounds.b), Bitmap.Config.ARGB_8888);
                    gk.f_2.R(bitmap, "createBitmap(bounds.widt\u2026 Bitmap.Config.ARGB_8888)");
                    final Canvas canvas = new Canvas(bitmap);
                    canvas.translate(-bounds.a, -bounds.b);
                    view.draw(canvas);
                } else {
                    // Without bounds the whole view is captured at its current size, so a view not
                    // yet laid out, with width 0, fails here.
                    bitmap = Bitmap.createBitmap(
                            view.getWidth(),
                            view.getHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                    gk.f_2.R(bitmap, "createBitmap(view.width,\u2026 Bitmap.Config.ARGB_8888)");
                    view.draw(new Canvas(bitmap));
                }
                object = screenShot.y;
                ((u0_2) object).setValue(bitmap);
                return;
            }
            // Takes a fresh id from owner.j and stores it, then the new s0_2, on the holder
            // through chained assignments. Only then does it hand the s0_2 to owner.g.h, so the
            // holder is already filled when that call runs.
            case 1: {
                final im.j_2 owner = (im.j_2) this.first;
                final im.j_2.a_2 holder = (im.j_2.a_2) this.second;
                final r_2 query = (r_2) this.third;
                final int targetId = holder.b = owner.j.a();
                final s0_2 targetData = holder.a =
                        new s0_2(
                                query,
                                targetId,
                                owner.a.C().f(),
                                QueryPurpose.LISTEN);
                owner.g.h(targetData);
                return;
            }
            case 2: {
                GaugeManager.a(
                        (GaugeManager) this.first,
                        (String) this.second,
                        (ApplicationProcessState) this.third);
                return;
            }
            // Kinds 3, 4 and 5 share one shape: a fresh builder from g_2.P(), then u() on it, then
            // one static setter writing the metric into builder.z, then owner.f with the process
            // state. They differ only in the metric type and the setter, L, M or K.
            case 3: {
                final in.e_2 owner = (in.e_2) this.first;
                final com.google.firebase.perf.v1.i_2 metricValue = (com.google.firebase.perf.v1.i_2) this.second;
                final ApplicationProcessState state = (ApplicationProcessState) this.third;
                final cn.a_2 logger = in.e_2.P;
                final com.google.firebase.perf.v1.g_2.a_2 builder = com.google.firebase.perf.v1.g_2.P();
                builder.u();
                com.google.firebase.perf.v1.g_2.L(builder.z, metricValue);
                owner.f(builder, state);
                return;
            }
            case 4: {
                final in.e_2 owner = (in.e_2) this.first;
                final NetworkRequestMetric metric = (NetworkRequestMetric) this.second;
                final ApplicationProcessState state = (ApplicationProcessState) this.third;
                final cn.a_2 logger = in.e_2.P;
                final com.google.firebase.perf.v1.g_2.a_2 builder = com.google.firebase.perf.v1.g_2.P();
                builder.u();
                com.google.firebase.perf.v1.g_2.M(builder.z, metric);
                owner.f(builder, state);
                return;
            }
            case 5: {
                final in.e_2 owner = (in.e_2) this.first;
                final com.google.firebase.perf.v1.f_2 metricValue = (com.google.firebase.perf.v1.f_2) this.second;
                final ApplicationProcessState state = (ApplicationProcessState) this.third;
                final cn.a_2 logger = in.e_2.P;
                final com.google.firebase.perf.v1.g_2.a_2 builder = com.google.firebase.perf.v1.g_2.P();
                builder.u();
                com.google.firebase.perf.v1.g_2.K(builder.z, metricValue);
                owner.f(builder, state);
                return;
            }
            case 6: {
                final fi.b_2 owner = (fi.b_2) this.first;
                final String name = (String) this.second;
                final nn.c_2 options = (nn.c_2) this.third;
                final Pattern compiled = nn.f_2.e;
                owner.a(name, options);
                return;
            }
            // Reached for every kind outside 0 to 6. If owner.this$0.z.s() returns true, the
            // callback's a method gets an IOException with message Canceled instead of the
            // response; otherwise b receives the response.
            default: {
                final h_2$a_2$a owner = (h_2$a_2$a) this.first;
                final dr.d_2 callback = (dr.d_2) this.second;
                final dr.y_2 response = (dr.y_2) this.third;
                if (owner.this$0.z.s()) {
                    callback.a(owner.this$0, new IOException("Canceled"));
                } else {
                    callback.b(owner.this$0, response);
                }
            }
        }
    }

}
