/*
 * Sets the fragment's package-private presenter2 field directly, which ties this class to that
 * package.
 */
package com.evrinex.bim.docs.checklist.filter;

public final class ChecklistStatusFilterFragmentInjector {
    public static void injectPresenter(ChecklistStatusFilterFragment instance, 
    ChecklistStatusFilterPresenter presenter){
        instance.presenter2 = presenter;
    }
}
