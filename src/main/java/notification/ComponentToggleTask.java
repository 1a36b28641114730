/*
 * Coroutine body that cycles a component of the NLService's package to disabled and straight back
 * to enabled through PackageManager. It follows the Kotlin suspend-lambda pattern: invoke builds a
 * fresh copy bound to the given continuation with create, then runs its invokeSuspend once with
 * Unit. Any exception from the package manager is caught and dropped, so the caller never sees it,
 * and the result is Unit.
 */
package notification;

import android.content.ComponentName;
import android.content.Context;

import app.util2.Utils;

import com.velvonor.cleaner.biz.notification_hide.NLService;

import kotlin.Unit;

import app.coroutine.Continuation2;

import continuations.SuspendingLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComponentToggleTask
extends SuspendingLambda
implements Function2 {
    public final NLService service;
    public final ComponentName componentName;

    public ComponentToggleTask(NLService nLService, ComponentName componentName, Continuation2 continuation2) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation2);
        this.service = nLService;
        this.componentName = componentName;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new ComponentToggleTask(this.service, this.componentName, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A new instance is made on each call, so the receiving object is only used as a template
        // for its service and component.
        object = (ComponentToggleTask)this.create((CoroutineScope)object, (Continuation2)object2);
        object2 = Unit.INSTANCE;
        ((ComponentToggleTask)object).invokeSuspend(object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ComponentName componentName = this.componentName;
        Context context = this.service;
        // Rethrows if the value passed in carries a failure, before the package manager is
        // touched.
        Utils.throwOnFailure(object);
        // disable then re-enable the component so the system rebinds it
        try {
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED, state 1 is
            // COMPONENT_ENABLED_STATE_ENABLED, and flag 1 is DONT_KILL_APP, so neither change
            // kills the app's process.
            context.getPackageManager().setComponentEnabledSetting(componentName, 2, 1);
            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
        }
        catch (Exception exception) {}
        return Unit.INSTANCE;
    }
}
