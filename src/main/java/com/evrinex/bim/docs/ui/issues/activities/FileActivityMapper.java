/*
 * Identity mapping for RxJava: the single shared instance returns each FileEntity unchanged, and
 * the private constructor means no other instance can be created.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import rx.functions.Func1;

public final class FileActivityMapper implements Func1<FileEntity, FileEntity> {

    public final static FileActivityMapper instance = new FileActivityMapper();

    @Override
    public final FileEntity call(FileEntity value) {
        return value;
    }

    private FileActivityMapper() {
    }

}
