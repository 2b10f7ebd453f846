package com.raltevo.android.vhbuildertools.onboarding;

/**
 * Component interface for the onboarding activity, implemented by the generated activity component.
 */
public interface OnboardingActivityComponent {
}
