/*
 * Binds BehaviorValue's type parameter to String as its own class, the type that ItemProvider
 * creates.
 */
package com.evrinex.bim.docs.ui.common.search;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

public class StringItem extends BehaviorValue<String> {
}
