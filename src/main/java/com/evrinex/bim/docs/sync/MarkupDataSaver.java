/*
 * Two-argument mapper: takes emitted byte data and a string and hands both, with the captured
 * markup, to a MarkupSyncManager helper. It then emits the markup itself.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func2;

public final class MarkupDataSaver
        implements Func2 {

    public final MarkupEntity markup;

    public MarkupDataSaver(MarkupEntity markupEntity) {
        this.markup = markupEntity;
    }

    @Override
    public final Object call(Object _self, Object _arg) {
        MarkupEntity result = markup;
        // The first argument must be a byte array and the second a String, or the casts throw
        // ClassCastException.
        MarkupSyncManager.access$4000(
                result,
                (byte[]) _self,
                (String) _arg
        );
        return result;
    }
}
