/*
 * A BehaviorValue typed to a list of FileEntity values, adding no members of its own.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

public final class FileListState extends BehaviorValue<List<? extends FileEntity>> {}
