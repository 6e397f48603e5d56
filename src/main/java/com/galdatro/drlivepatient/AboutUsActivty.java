/*
 * Shows the about-us page through the TermConditionActivty screen, which loads the address that
 * pageUrl returns.
 */
package com.galdatro.drlivepatient;

import com.galdatro.drlivepatient.utility.MyAppConstants;

/** Shows the about-us page. */
public class AboutUsActivty extends TermConditionActivty {

    @Override
    protected String pageUrl() {
        return MyAppConstants.ABOUT_US_URL;
    }
}
