/*
 * Adapts a Kotlin one-argument function into a Gradle Action: execute hands its target to the
 * function and drops the function's result.
 */
package app.action;

import kotlin.jvm.functions.Function1;

import org.gradle.api.Action;

public final class ActionFunctionWrapper implements Action {
	public final Function1 callback;

	public ActionFunctionWrapper(Function1 callback) {
		this.callback = callback;
	}

	@Override
	public void execute(Object target) {
		callback.invoke(target);
	}
}
