/*
 * Defers one of many two-operand calls until invoke runs. The constructor stores two untyped
 * operands and a selector, and invoke switches on the selector, casts the operands to the types
 * that branch expects and returns the callee's result. Selectors 0 through 28 each have their own
 * branch, and every other value, negative ones included, falls to the default. Seven branches call
 * ContextFactory.create with a Context and a holder's first and second fields; the rest forward to
 * static helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public final class AppDispatcher implements Supplier2 {
    /**
     * Picks the branch in invoke. It must agree with the runtime types of first and second, or
     * that branch's cast throws ClassCastException.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    public AppDispatcher(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                return bo.app.g3.a((bo.app.g3)first, (JSONArray)second);
            case 1:
                return bo.app.g3.a((bo.app.g3)first, (bo.app.pg)second);
            case 2:
                {
                    // The Context comes from first and the two creation values from the holder in
                    // second. Selectors 8, 11, 17, 19, 23 and 24 repeat this shape with their own
                    // holder types.
                    Context context = (Context)first;
                    CreateArgs args = (CreateArgs)second;
                    return ContextFactory.create(context, args.first, args.second);
                }
            case 3:
                // Here first is passed uncast, as it also is in selectors 18 and 21, so any object
                // is accepted for it and only second is checked by a cast.
                return bo.app.ic.a(first, (EventCallback)second);
            case 4:
                // Unlike the other ContextFactory branches, this one passes null as the first
                // creation value and the holder's value as the second.
                return ContextFactory.create((Context)first, null, ((CreateByKeyArgs)second).value);
            case 5:
                return bo.app.jf.a((String)first, (Set)second);
            case 6:
                return bo.app.ji.a((bo.app.gb)first, (MutableRef)second);
            case 7:
                return bo.app.ji.a((bo.app.ti)first, (LinkedHashMap)second);
            case 8:
                {
                    Context context = (Context)first;
                    CreateRequest request = (CreateRequest)second;
                    return ContextFactory.create(context, request.first, request.second);
                }
            case 9:
                return bo.app.k5.a((bo.app.q5)first, (bo.app.gf)second);
            case 10:
                return bo.app.ke.a((List)first, (ArrayList)second);
            case 11:
                {
                    Context context = (Context)first;
                    CreateSpec spec = (CreateSpec)second;
                    return ContextFactory.create(context, spec.first, spec.second);
                }
            case 12:
                return bo.app.l5.a((bo.app.p5)first, (NetworkCapabilities)second);
            case 13:
                return bo.app.l7.a((bo.app.l7)first, (Integer)second);
            case 14:
                return bo.app.m0.a((String)first, (View)second);
            case 15:
                return bo.app.m0.a((bo.app.j0)first, (String)second);
            case 16:
                return bo.app.m5.a((bo.app.p5)first, (Intent)second);
            case 17:
                {
                    Context context = (Context)first;
                    CreateParams params = (CreateParams)second;
                    return ContextFactory.create(context, params.first, params.second);
                }
            case 18:
                return bo.app.n4.a(first, (JSONArray)second);
            case 19:
                {
                    Context context = (Context)first;
                    CreateOptions options = (CreateOptions)second;
                    return ContextFactory.create(context, options.first, options.second);
                }
            case 20:
                return bo.app.oi.a((bo.app.oi)first, (bo.app.gb)second);
            case 21:
                return bo.app.p.b((ScopeHolder)first, second);
            case 22:
                return bo.app.p0.a((bo.app.p0)first, (List)second);
            case 23:
                {
                    Context context = (Context)first;
                    CreateConfig config = (CreateConfig)second;
                    return ContextFactory.create(context, config.first, config.second);
                }
            case 24:
                {
                    Context context = (Context)first;
                    CreateInput input = (CreateInput)second;
                    return ContextFactory.create(context, input.first, input.second);
                }
            case 25:
                return bo.app.t0.a((bo.app.t0)first, (bo.app.eb)second);
            case 26:
                return bo.app.t2.a((bo.app.t2)first, (String)second);
            case 27:
                return bo.app.u.a((Set)first, (ArrayList)second);
            case 28:
                return bo.app.u.a((ArrayList)first, (ArrayList)second);
            // Reached for any selector outside 0 to 28, such as 29 or -1, and both operands must
            // then be MutableRef.
            default:
                return bo.app.u7.a((MutableRef)first, (MutableRef)second);
        }
    }
}
