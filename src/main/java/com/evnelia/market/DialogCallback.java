/*
 * Callback that MessageDialog runs when its negative button is clicked, before dismissing.
 */
package com.evnelia.market;

public interface DialogCallback {
	void onCancel();
}
