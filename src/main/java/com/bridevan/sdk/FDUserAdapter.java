/*
 * Contract for a channel's user actions: login, exit, capability check by name.
 */
package com.bridevan.sdk;

public abstract class FDUserAdapter {

	public abstract void login();

	public abstract void exit();

	public abstract boolean isSupportMethod(String methodName);
}
