// Stand-in for Zoho SalesIQ's ZohoSalesIQ (Zoho SalesIQ mobile SDK): not served here; the support chat
// is a vendor service that can't be reached. It keeps the launcher's visibility and the visitor's
// details, and records each chat the visitor starts (no agent answers); tests read them back.
package com.zoho.salesiqembed;

import android.content.Context;

public class ZohoSalesIQ {

    private static boolean launcherShown;

    /** Starts a session: no launcher, no visitor details, no chat yet (there is no service to reach). */
    public static void init(Context context, String appKey, String accessKey) {
        launcherShown = false;
        Visitor.name = null;
        Visitor.contactNumber = null;
        Visitor.startedChat = null;
    }

    public static void showLauncher(boolean show) {
        launcherShown = show;
    }

    /** For tests: whether the chat launcher is shown. */
    public static boolean isLauncherShown() {
        return launcherShown;
    }

    public static class Visitor {

        private static String name;
        private static String contactNumber;
        private static String startedChat;

        public static void setName(String name) {
            Visitor.name = name;
        }

        public static void setContactNumber(String contactNumber) {
            Visitor.contactNumber = contactNumber;
        }

        /** Opens a chat with the visitor's first message; recorded for tests. */
        public static void startChat(String message) {
            startedChat = message;
        }

        /** For tests: the visitor's name as last set. */
        public static String getName() {
            return name;
        }

        /** For tests: the visitor's contact number as last set. */
        public static String getContactNumber() {
            return contactNumber;
        }

        /** For tests: the first message of the last chat started, or null if none was. */
        public static String getStartedChat() {
            return startedChat;
        }
    }
}
