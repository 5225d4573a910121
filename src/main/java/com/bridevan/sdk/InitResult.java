/*
 * Empty marker passed to onInitResult; it carries no data.
 */
package com.bridevan.sdk;

public class InitResult {
}
