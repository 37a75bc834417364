/*
 * Func1 that passes each Boolean result, together with the held File, to
 * FileViewerManager.updateFileStatus, then emits that File.
 */
package com.evrinex.bim.docs.sync;

import java.io.File;

import rx.functions.Func1;

public final class FileUpdateFunc implements Func1<Boolean, File> {

	public final File file;

	public FileUpdateFunc(File file) {
		this.file = file;
	}

	@Override
	public final File call(Boolean result) {
		FileViewerManager.updateFileStatus(file, result);
		return file;
	}
}
