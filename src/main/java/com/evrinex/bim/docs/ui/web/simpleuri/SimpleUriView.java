/*
 * Lets the presenter read the string to display from its view.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

import com.evrinex.bim.docs.ui.web.base.WebFragmentContract;

public interface SimpleUriView extends WebFragmentContract {
    String getDataUri();
}
