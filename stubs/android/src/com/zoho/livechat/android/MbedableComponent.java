// Stand-in for Zoho SalesIQ's MbedableComponent (Zoho SalesIQ mobile SDK): not served here; the support
// chat is a vendor service that can't be reached. The parts of the chat widget the app shows or hides.
package com.zoho.livechat.android;

public enum MbedableComponent {
    CHAT
}
