package com.galdatro.drlivepatient;

/**
 * Shows the FAQ page. The page sits beside the other static pages of MyAppConstants (about-us,
 * privacy, terms, contact).
 */
public class FaqActivty extends TermConditionActivty {

    @Override
    protected String pageUrl() {
        return "https://portal.example/staticContent/faq.html";
    }
}
