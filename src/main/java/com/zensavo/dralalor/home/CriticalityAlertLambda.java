/*
 * Adapts a one-argument callback to the two-argument criticalityAction. Each Integer it receives
 * is passed on together with a criticality chosen by the fixed flag, and Unit is returned.
 */
package com.zensavo.dralalor.home;

import com.zensavo.dralalor.beans.LocalRobotAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CriticalityAlertLambda implements Function1 {
	public final int flag;
	public final Function2 criticalityAction;

	public CriticalityAlertLambda(int flag, Function2 criticalityAction) {
		this.flag = flag;
		this.criticalityAction = criticalityAction;
	}

	@Override
	public final Object invoke(Object o) {
		// A non-Integer argument throws ClassCastException here, and the result of
		// criticalityAction is discarded in both branches.
		Integer value = (Integer) o;
		// Flag 0 reports INFO, any other flag reports ERROR
		switch (flag) {
			case 0: {
				LocalRobotAlert.Alert.Criticality criticality = LocalRobotAlert.Alert.Criticality.INFO;
				criticalityAction.invoke(value, criticality);
				return Unit.INSTANCE;
			}
			default: {
				LocalRobotAlert.Alert.Criticality criticality0 = LocalRobotAlert.Alert.Criticality.ERROR;
				criticalityAction.invoke(value, criticality0);
				return Unit.INSTANCE;
			}
		}
	}
}
