/*
 * Kotlin Function1 that sends one robot setting change as an Android Intent. invoke takes a
 * Disposable, builds an Intent whose action is the chosen setting's dictionary key, stores the
 * enabled flag under the matching argument key, and hands it to the static
 * AbsActionsDipatcher.sendIntent with the context of the dispatcher's robot-info actions
 * dispatcher. Every branch returns Unit.INSTANCE.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RobotSettingToggleAction implements Function1 {
    /**
     * 0 sets auto boost, 1 mops extension, 2 auto mop drying, 3 carpet avoidance, and any other
     * value child lock, so an unexpected variant toggles child lock without error.
     */
    public final int variant;
    public final RobotInfoRxActionsDispatcher dispatcher;
    /**
     * Fixed at construction, so each new on or off state needs a new instance.
     */
    public final boolean enabled;

    public RobotSettingToggleAction(RobotInfoRxActionsDispatcher dispatcher, boolean enabled, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    /**
     * The argument must be a Disposable: the cast at the start of each branch throws
     * ClassCastException otherwise, before any intent is built or sent.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        // Each variant sends the enabled state of a different robot setting
        switch (this.variant) {
            case 0:
                Disposable it = (Disposable) disposable;
                // Only the context is read from this dispatcher object; sending itself goes
                // through the static sendIntent.
                AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getRobotInfosActionsDispatcher();
                String key = RobotInfosDictionary.Actions.SET_AUTO_BOOST_ENABLED.getKey();
                // Action and extra key come from the same setting pair, here
                // SET_AUTO_BOOST_ENABLED with IS_AUTO_BOOST_ENABLED; each branch keeps its own
                // pair together.
                Intent intent = new Intent(key);
                RobotInfosDictionary.Arguments arguments = RobotInfosDictionary.Arguments.IS_AUTO_BOOST_ENABLED;
                intent.putExtra(arguments.getKey(), this.enabled);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent);
                // Unit.INSTANCE is Kotlin's no-value result, which Function1 callers expect
                // instead of null.
                return Unit.INSTANCE;
            case 1:
                Disposable it2 = (Disposable) disposable;
                AbsActionsDipatcher absActionsDipatcher2 = this.dispatcher.getRobotInfosActionsDispatcher();
                String key2 = RobotInfosDictionary.Actions.SET_MOPS_EXTENSION_STATE.getKey();
                Intent intent2 = new Intent(key2);
                RobotInfosDictionary.Arguments arguments2 = RobotInfosDictionary.Arguments.IS_MOPS_EXTENSION_ENABLED;
                intent2.putExtra(arguments2.getKey(), this.enabled);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher2.getContext(), intent2);
                return Unit.INSTANCE;
            case 2:
                Disposable it3 = (Disposable) disposable;
                AbsActionsDipatcher absActionsDipatcher3 = this.dispatcher.getRobotInfosActionsDispatcher();
                String key3 = RobotInfosDictionary.Actions.SET_AUTO_MOP_DRYING_ENABLED.getKey();
                Intent intent3 = new Intent(key3);
                RobotInfosDictionary.Arguments arguments3 = RobotInfosDictionary.Arguments.IS_AUTO_MOP_DRYING_ENABLED;
                intent3.putExtra(arguments3.getKey(), this.enabled);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher3.getContext(), intent3);
                return Unit.INSTANCE;
            case 3:
                Disposable it4 = (Disposable) disposable;
                AbsActionsDipatcher absActionsDipatcher4 = this.dispatcher.getRobotInfosActionsDispatcher();
                String key4 = RobotInfosDictionary.Actions.SET_AVOID_CARPETS.getKey();
                Intent intent4 = new Intent(key4);
                RobotInfosDictionary.Arguments arguments4 = RobotInfosDictionary.Arguments.IS_AVOID_CARPETS_ENABLED;
                intent4.putExtra(arguments4.getKey(), this.enabled);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher4.getContext(), intent4);
                return Unit.INSTANCE;
            // Reached for variant 4 and above and for negatives, all of which send the child lock
            // setting.
            default:
                Disposable it5 = (Disposable) disposable;
                AbsActionsDipatcher absActionsDipatcher5 = this.dispatcher.getRobotInfosActionsDispatcher();
                String key5 = RobotInfosDictionary.Actions.SET_CHILD_LOCK_ENABLED.getKey();
                Intent intent5 = new Intent(key5);
                RobotInfosDictionary.Arguments arguments5 = RobotInfosDictionary.Arguments.IS_CHILD_LOCK_ENABLED;
                intent5.putExtra(arguments5.getKey(), this.enabled);
                AbsActionsDipatcher.sendIntent(absActionsDipatcher5.getContext(), intent5);
                return Unit.INSTANCE;
        }
    }
}
