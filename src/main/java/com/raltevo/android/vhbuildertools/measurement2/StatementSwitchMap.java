/*
 * Fills, at class load, an int table indexed by Command ordinal that numbers thirteen statement
 * commands 1 to 13, from APPLY to TERNARY. Every other command keeps 0, which matches no case
 * label.
 */
package com.raltevo.android.vhbuildertools.measurement2;

// Maps the statement commands to the case labels of a switch over Command
public abstract class StatementSwitchMap {
    /**
     * Sized by Command.values().length, so every ordinal indexes inside the table.
     */
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command = new int[Command.values().length];

    static {
        // Each store has its own try, so a constant absent from Command at run time raises
        // NoSuchFieldError for that entry alone; its slot stays 0 while the rest still fill.
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.CASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // DEFAULT gets 5 and CONTINUE gets 6, so the numbers follow this listing rather than
            // name order; any switch reading the table must use these same values.
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.CONTINUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.DEFINE_FUNCTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.FN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.IF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.QUOTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.RETURN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.SWITCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // TERNARY takes 13, the highest label, so table values range from 0 to 13.
            $SwitchMap$com$glassbox$android$vhbuildertools$measurement2$Command[Command.TERNARY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
