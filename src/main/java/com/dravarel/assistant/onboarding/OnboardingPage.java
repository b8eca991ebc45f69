/*
 * Holds one onboarding page's title, message, page type and highlight flag; none of them can be
 * changed after construction.
 */
package com.dravarel.assistant.onboarding;

public class OnboardingPage {
    private String title;
    private String message;
    private OnboardingPageType pageType;
    private boolean highlighted;

    /**
     * highlighted keeps Java's default of false in this constructor.
     */
    public OnboardingPage(String title, String message, OnboardingPageType pageType) {
        this.title = title;
        this.message = message;
        this.pageType = pageType;
    }

    /**
     * The four-argument form is the only way to set highlighted to true.
     */
    public OnboardingPage(String title, String message, OnboardingPageType pageType,
                          boolean highlighted) {
        this.title = title;
        this.message = message;
        this.pageType = pageType;
        this.highlighted = highlighted;
    }

    public String getMessage() {
        return message;
    }

    public OnboardingPageType getPageType() {
        return pageType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
