/*
 * Fills, at class load, an int table indexed by Command ordinal that numbers eight comparison
 * commands 1 to 8, from EQUALS to NOT_EQUALS. Every other command keeps 0, which matches no case
 * label.
 */
package com.raltevo.android.vhbuildertools.measurement2;

// Maps the comparison commands to the case labels of a switch over Command
public abstract class OpSwitchMap {
    /**
     * Sized by Command.values().length, so every ordinal indexes inside the table.
     */
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command = new int[Command.values().length];

    static {
        // Each store has its own try, so a constant absent from Command at run time raises
        // NoSuchFieldError for that entry alone; its slot stays 0 while the rest still fill.
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.GREATER_THAN_EQUALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.IDENTITY_EQUALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.IDENTITY_NOT_EQUALS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.LESS_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.LESS_THAN_EQUALS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.NOT_EQUALS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
