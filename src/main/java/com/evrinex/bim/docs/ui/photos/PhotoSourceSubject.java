/*
 * A value holder for the photo source chosen in PhotoSourceMenu, which emits into it.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

public class PhotoSourceSubject extends ValueSubject<PhotoSource> {
}
