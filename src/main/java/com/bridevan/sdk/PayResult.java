/*
 * Holds one pay outcome's extension string, null until set.
 */
package com.bridevan.sdk;

public class PayResult {

	private String extension;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
