// Stand-in for Zoho SalesIQ's ZohoLiveChat (Zoho SalesIQ mobile SDK): not served here; the support chat
// is a vendor service that can't be reached. It keeps which chat components are visible.
package com.zoho.livechat.android;

import java.util.EnumSet;
import java.util.Set;

public class ZohoLiveChat {

    public static class Chat {

        private static final Set<MbedableComponent> HIDDEN = EnumSet.noneOf(MbedableComponent.class);

        public static void setVisibility(MbedableComponent component, boolean visible) throws ClassNotFoundException {
            if (visible) {
                HIDDEN.remove(component);
            } else {
                HIDDEN.add(component);
            }
        }

        /** For tests: whether the app has left the component visible. */
        public static boolean isVisible(MbedableComponent component) {
            return !HIDDEN.contains(component);
        }
    }
}
