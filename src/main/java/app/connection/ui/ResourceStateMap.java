/*
 * Holds three lookup arrays, indexed by Status ordinal, that turn a Status into a small case
 * number for a switch. SUCCESS maps to 1, LOADING to 2 and ERROR to 3, and any other constant
 * keeps the default 0.
 */
package app.connection.ui;

import app.vpn.viewmodel.resource.Status;

/**
 * Ordinal lookup tables used by switch statements over {@link Status}.
 */
public final class ResourceStateMap {
    /**
     * The array is sized to Status.values().length, so every ordinal is a valid index, and the
     * static block fills it.
     */
    public static final int[] FIRST_STATUS_SWITCH = new int[Status.values().length];
    public static final int[] SECOND_STATUS_SWITCH;
    public static final int[] THIRD_STATUS_SWITCH;

    static {
        FIRST_STATUS_SWITCH[Status.SUCCESS.ordinal()] = 1;
        FIRST_STATUS_SWITCH[Status.LOADING.ordinal()] = 2;
        FIRST_STATUS_SWITCH[Status.ERROR.ordinal()] = 3;
        // The other two tables are built the same way, each in its own array, so editing one
        // leaves the others unchanged.
        SECOND_STATUS_SWITCH = new int[Status.values().length];
        SECOND_STATUS_SWITCH[Status.SUCCESS.ordinal()] = 1;
        SECOND_STATUS_SWITCH[Status.LOADING.ordinal()] = 2;
        SECOND_STATUS_SWITCH[Status.ERROR.ordinal()] = 3;
        THIRD_STATUS_SWITCH = new int[Status.values().length];
        THIRD_STATUS_SWITCH[Status.SUCCESS.ordinal()] = 1;
        THIRD_STATUS_SWITCH[Status.LOADING.ordinal()] = 2;
        THIRD_STATUS_SWITCH[Status.ERROR.ordinal()] = 3;
    }
}
