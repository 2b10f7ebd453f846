/*
 * Implements the equality, identity and ordering operators of an expression evaluator over Value
 * objects. evaluate validates a count of two arguments, evaluates both in order through the
 * context's evaluator, and dispatches on the parsed operator to isEqual, isLessThan,
 * isLessThanOrEqual or FunctionUtils.strictEquals. Greater-than forms reuse the less-than helpers
 * with swapped operands, and the boolean outcome comes back as the shared TRUE_VALUE or
 * FALSE_VALUE constant.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.ArrayList;

public final class ComparisonOperator extends OperatorHandler {
    /**
     * Registers the eight comparison operators this handler accepts in the inherited
     * supportedOperators collection.
     */
    public ComparisonOperator() {
        super();
        supportedOperators.add(Operator.EQUALS);
        supportedOperators.add(Operator.GREATER_THAN);
        supportedOperators.add(Operator.GREATER_THAN_EQUALS);
        supportedOperators.add(Operator.IDENTITY_EQUALS);
        supportedOperators.add(Operator.IDENTITY_NOT_EQUALS);
        supportedOperators.add(Operator.LESS_THAN);
        supportedOperators.add(Operator.LESS_THAN_EQUALS);
        supportedOperators.add(Operator.NOT_EQUALS);
    }

    /**
     * Loose equality: operands of differing classes are converted one step per loop pass until
     * their classes match, then compared by type. Two operands that are each undefined or null, in
     * any mix, are equal at once; a pairing with no conversion rule, such as a list against
     * undefined, is unequal.
     */
    public static boolean isEqual(Value left, Value right) {
        Value leftCopy = left;
        Value rightCopy = right;
        // Coerce operands of different types until both have the same type
        while (!leftCopy.getClass().equals(rightCopy.getClass())) {
            if (!((leftCopy instanceof UndefinedValue) || (leftCopy instanceof NullValue)) || !((rightCopy instanceof UndefinedValue) || (rightCopy instanceof NullValue))) {
                if ((leftCopy instanceof NumberValue) && (rightCopy instanceof StringValue)) {
                    rightCopy = new NumberValue(rightCopy.getNumber());
                } else if ((leftCopy instanceof StringValue) && (rightCopy instanceof NumberValue)) {
                    leftCopy = new NumberValue(leftCopy.getNumber());
                } else if (leftCopy instanceof BooleanValue) {
                    // A boolean on either side becomes a number first, so comparing a boolean with
                    // a string takes two passes: boolean to number, then string to number.
                    leftCopy = new NumberValue(leftCopy.getNumber());
                } else if (rightCopy instanceof BooleanValue) {
                    rightCopy = new NumberValue(rightCopy.getNumber());
                } else if (((leftCopy instanceof StringValue) || (leftCopy instanceof NumberValue)) && (rightCopy instanceof ListValue)) {
                    // A list compared with a string or number is replaced by its string form,
                    // which a later pass may convert further to a number.
                    rightCopy = new StringValue(rightCopy.getString());
                } else if ((leftCopy instanceof ListValue) && ((rightCopy instanceof StringValue) || (rightCopy instanceof NumberValue))) {
                    leftCopy = new StringValue(leftCopy.getString());
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        if ((leftCopy instanceof UndefinedValue) || (leftCopy instanceof NullValue)) {
            return true;
        }
        // Same-class non-numbers: strings compare by content, booleans by value, and any other
        // type, two lists included, only by reference identity.
        if (!(leftCopy instanceof NumberValue)) {
            return leftCopy instanceof StringValue ? leftCopy.getString().equals(rightCopy.getString()) : leftCopy instanceof BooleanValue ? leftCopy.getBoolean().equals(rightCopy.getBoolean()) : leftCopy == rightCopy;
        }
        // NaN equals nothing, itself included; otherwise double == decides, so 0.0 and -0.0 count
        // as equal.
        if (Double.isNaN(leftCopy.getNumber().doubleValue()) || Double.isNaN(rightCopy.getNumber().doubleValue())) {
            return false;
        }
        return leftCopy.getNumber().doubleValue() == rightCopy.getNumber().doubleValue();
    }

    /**
     * Strict ordering: lists become strings, two strings compare lexicographically via
     * String.compareTo, and every other pairing compares as doubles from getNumber, with NaN on
     * either side giving false.
     */
    public static boolean isLessThan(Value left, Value right) {
        Value leftCopy = left;
        Value rightCopy = right;
        if (leftCopy instanceof ListValue) {
            leftCopy = new StringValue(leftCopy.getString());
        }
        if (rightCopy instanceof ListValue) {
            rightCopy = new StringValue(rightCopy.getString());
        }
        if ((leftCopy instanceof StringValue) && (rightCopy instanceof StringValue)) {
            return ((StringValue) leftCopy).value.compareTo(((StringValue) rightCopy).value) < 0;
        }
        double leftNumber = leftCopy.getNumber().doubleValue();
        double rightNumber = rightCopy.getNumber().doubleValue();
        if (!Double.isNaN(leftNumber) && !Double.isNaN(rightNumber)) {
            // Double.compare ranks -0.0 below 0.0, so any pair of zeros is answered here, making
            // -0.0 < 0.0 false.
            if ((leftNumber == 0.0d && rightNumber == -0.0d) || (leftNumber == -0.0d && rightNumber == 0.0d)) {
                return false;
            }
            if (Double.compare(leftNumber, rightNumber) < 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLessThanOrEqual(Value left, Value right) {
        Value leftCopy = left;
        Value rightCopy = right;
        if (leftCopy instanceof ListValue) {
            leftCopy = new StringValue(leftCopy.getString());
        }
        if (rightCopy instanceof ListValue) {
            rightCopy = new StringValue(rightCopy.getString());
        }
        // Without this guard, NaN <= 1 would become !isLessThan(1, NaN), which is true; so a NaN
        // on either side gives false unless both operands are strings, which skip the check.
        if ((!(leftCopy instanceof StringValue) || !(rightCopy instanceof StringValue)) && (Double.isNaN(leftCopy.getNumber().doubleValue()) || Double.isNaN(rightCopy.getNumber().doubleValue()))) {
            return false;
        }
        return !isLessThan(rightCopy, leftCopy);
    }

    @Override
    public final Value evaluate(String st, EvalContext evalContext, ArrayList arrayList) {
        // Validates against an expected count of two arguments, using the parsed operator's name.
        FunctionUtils.checkArgCount(FunctionUtils.parseOperator(st).name(), 2, arrayList);
        Value left = evalContext.evaluator.evaluate(evalContext, (Value) arrayList.get(0));
        Value right = evalContext.evaluator.evaluate(evalContext, (Value) arrayList.get(1));
        boolean result;
        switch (FunctionUtils.parseOperator(st)) {
            case EQUALS:
                result = isEqual(left, right);
                break;
            case GREATER_THAN:
                // a > b is evaluated as b < a, and a >= b just below as b <= a.
                result = isLessThan(right, left);
                break;
            case GREATER_THAN_EQUALS:
                result = isLessThanOrEqual(right, left);
                break;
            case IDENTITY_EQUALS:
                result = FunctionUtils.strictEquals(left, right);
                break;
            case IDENTITY_NOT_EQUALS:
                result = !FunctionUtils.strictEquals(left, right);
                break;
            case LESS_THAN:
                result = isLessThan(left, right);
                break;
            case LESS_THAN_EQUALS:
                result = isLessThanOrEqual(left, right);
                break;
            case NOT_EQUALS:
                result = !isEqual(left, right);
                break;
            default:
                unsupported(st);
                // Reached only for an operator outside the eight cases; the throw lets the
                // compiler treat result as assigned after the switch.
                throw null;
        }
        if (result) {
            return Value.TRUE_VALUE;
        }
        return Value.FALSE_VALUE;
    }
}
