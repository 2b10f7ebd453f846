/*
 * Pairs an optional printer and parser with an optional locale and period type, and converts
 * between periods and text through them. Parsing builds a mutable period of the configured type
 * and accepts input only when the parser consumes the whole string. Printing sizes a buffer from
 * the printer's length estimate, then prints into it. A null printer or parser makes the matching
 * operation throw UnsupportedOperationException.
 */
package com.raltevo.android.vhbuildertools.format;

import java.util.Locale;

import com.raltevo.android.vhbuildertools.time.PeriodValue;

import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class PeriodFormatter {
    public final PeriodPrinter printer;
    public final PeriodParser parser;
    public final Locale locale;
    public final PeriodType periodType;

    /**
     * Leaves locale and period type null; both are passed unchanged to the printer, the parser and
     * MutablePeriod.
     */
    public PeriodFormatter(PeriodPrinter printer, PeriodParser parser) {
        this.printer = printer;
        this.parser = parser;
        this.locale = null;
        this.periodType = null;
    }

    public PeriodFormatter(PeriodPrinter printer, PeriodParser parser,
                           Locale locale, PeriodType periodType) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.periodType = periodType;
    }

    public final MutablePeriod parseMutablePeriod(String str) {
        PeriodParser parser = this.parser;
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        MutablePeriod mutablePeriod = new MutablePeriod(0L, periodType);
        int newPos = parser.parseInto(mutablePeriod, str, 0, locale);
        // A non-negative result is the end position and must reach the end of the string. A
        // negative result encodes the failure position as its complement, so -4 becomes 3. Either
        // way, that position goes into the error message.
        if (newPos >= 0) {
            if (newPos >= str.length()) {
                return mutablePeriod;
            }
        } else {
            newPos = ~newPos;
        }
        throw new IllegalArgumentException(ParseErrors.createMessage(newPos, str));
    }

    public final Period parsePeriod(String str) {
        PeriodParser parser = this.parser;
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        return parseMutablePeriod(str).toPeriod();
    }

    public final String print(PeriodValue period) {
        PeriodPrinter printer = this.printer;
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        StringBuffer buf =
                new StringBuffer(printer.calculatePrintedLength(period, locale));
        printer.printTo(buf, period, locale);
        return buf.toString();
    }

    /**
     * The period types are compared by reference, so an equal but distinct PeriodType still yields
     * a new formatter.
     */
    public final PeriodFormatter withPeriodType(PeriodType periodType) {
        return periodType == this.periodType ? this :
                new PeriodFormatter(printer, parser, locale, periodType);
    }
}
