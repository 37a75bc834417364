/*
 * A RequestChannel for Date values; the presenter reads pending requests from it and answers them
 * with sendResult.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

import java.util.Date;

public class DatePickerModel extends RequestChannel<Date> {

    public enum Origin {
        CREATE_ISSUE, CREATE_CHECKLIST,
    }
}
