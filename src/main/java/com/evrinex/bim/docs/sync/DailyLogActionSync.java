/*
 * An ActionQueue whose dequeue hook does nothing and whose prepareAction returns each action
 * exactly as it was passed in.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

public class DailyLogActionSync extends ActionQueue
{
    @Override
    protected void onActionDequeued(@Nullable ActionEntity action)
    {
    }

    @Override
    protected ActionEntity prepareAction(ActionEntity action)
    {
        return action;
    }
}
