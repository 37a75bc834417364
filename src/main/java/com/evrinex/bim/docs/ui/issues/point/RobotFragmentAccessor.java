package com.evrinex.bim.docs.ui.issues.point;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * utility methods for RobotFragment
 */
public final class RobotFragmentAccessor {

    /**
     * set local database for the provided fragment
     *
     * @param robotFragment fragment to set database for
     * @param databaseHelper database object
     */
    public static void setDatabase(final RobotFragment robotFragment,
                                   final DatabaseHelper databaseHelper) {
        // Replaces any database already set on the fragment.
        robotFragment.localDatabase = databaseHelper;
    }

    /**
     * set robot listener for the provided fragment.
     *
     * @param robotFragment fragment to set listener for
     * @param robotListener listener object
     */
    public static void setRobotListener(final RobotFragment robotFragment,
                                        final CollectPointPresenter robotListener) {
        // The presenter receives robot events for this fragment.
        robotFragment.presenter = robotListener;
    }
}
