/*
 * Single no-argument callback for signalling that a redirect action should be performed.
 */
package com.galdatro.drlivepatient.callback;

public interface RedirectCallback {

    void redirectActionPerform();
}
