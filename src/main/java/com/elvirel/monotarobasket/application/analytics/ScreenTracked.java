/*
 * Runtime class annotation that AnalyticsTracker reads by reflection for a screen name, a
 * category, and whether a page view is sent.
 */
package com.elvirel.monotarobasket.application.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenTracked {
    String categoryName() default "";

    boolean pageView() default true;

    String screenName() default "";
}
