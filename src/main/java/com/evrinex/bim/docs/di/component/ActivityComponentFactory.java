/*
 * Declares one method that builds an activity-level injector from an ActivityModule.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.di.module.ActivityModule;

public interface ActivityComponentFactory {

    ComponentInjector activityComponent(ActivityModule module);
}
