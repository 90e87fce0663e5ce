/*
 * Evaluates one JavaScript-style operator over a list of arguments, applying loose JS rules for
 * equality, comparison, addition and bitwise math. Each instance is fixed to one operator group by
 * the variant given to its constructor. That variant fills the inherited supportedOperators set
 * and also picks the branch evaluate takes: 0 bitwise, 1 comparison, 2 arithmetic, 3 variables,
 * properties and literals. evaluate maps the command through JsOperator.operatorOf, checks the
 * argument count, and passes each argument it reads through scope.l before using it. It returns a
 * new JsValue or a shared constant such as JsValue.TRUE or JsValue.UNDEFINED, and the comparison
 * group relies on the static lessThan, lessOrEqual and abstractEquals helpers for type coercion.
 */
package app.measurement;

import androidx.fragment.app.j0_2;
import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;
import java.util.Map;

import script.JsOperator;

public final class OperatorFunction extends AbstractFunction {

    /**
     * Set once in the constructor, this decides both which operators go into supportedOperators
     * and which outer branch of evaluate runs.
     */
    public final int variant;

    /**
     * Any variant other than 1, 2 or 3 lands in the default case and registers the bitwise group,
     * which matches evaluate's branch for variant 0.
     */
    public OperatorFunction(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1: {
                supportedOperators.add(zzbl.EQUALS);
                supportedOperators.add(zzbl.GREATER_THAN);
                supportedOperators.add(zzbl.GREATER_THAN_EQUALS);
                supportedOperators.add(zzbl.IDENTITY_EQUALS);
                supportedOperators.add(zzbl.IDENTITY_NOT_EQUALS);
                supportedOperators.add(zzbl.LESS_THAN);
                supportedOperators.add(zzbl.LESS_THAN_EQUALS);
                supportedOperators.add(zzbl.NOT_EQUALS);
                break;
            }
            case 2: {
                supportedOperators.add(zzbl.ADD);
                supportedOperators.add(zzbl.DIVIDE);
                supportedOperators.add(zzbl.MODULUS);
                supportedOperators.add(zzbl.MULTIPLY);
                supportedOperators.add(zzbl.NEGATE);
                supportedOperators.add(zzbl.POST_DECREMENT);
                supportedOperators.add(zzbl.POST_INCREMENT);
                supportedOperators.add(zzbl.PRE_DECREMENT);
                supportedOperators.add(zzbl.PRE_INCREMENT);
                supportedOperators.add(zzbl.SUBTRACT);
                break;
            }
            case 3: {
                supportedOperators.add(zzbl.ASSIGN);
                supportedOperators.add(zzbl.CONST);
                supportedOperators.add(zzbl.CREATE_ARRAY);
                supportedOperators.add(zzbl.CREATE_OBJECT);
                supportedOperators.add(zzbl.EXPRESSION_LIST);
                supportedOperators.add(zzbl.GET);
                supportedOperators.add(zzbl.GET_INDEX);
                supportedOperators.add(zzbl.GET_PROPERTY);
                supportedOperators.add(zzbl.NULL);
                supportedOperators.add(zzbl.SET_PROPERTY);
                supportedOperators.add(zzbl.TYPEOF);
                supportedOperators.add(zzbl.UNDEFINED);
                supportedOperators.add(zzbl.VAR);
                break;
            }
            default: {
                supportedOperators.add(zzbl.BITWISE_AND);
                supportedOperators.add(zzbl.BITWISE_LEFT_SHIFT);
                supportedOperators.add(zzbl.BITWISE_NOT);
                supportedOperators.add(zzbl.BITWISE_OR);
                supportedOperators.add(zzbl.BITWISE_RIGHT_SHIFT);
                supportedOperators.add(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT);
                supportedOperators.add(zzbl.BITWISE_XOR);
                break;
            }
        }
    }

    /**
     * Computes left <= right as the negation of right < left, after replacing object operands with
     * strings built from asString.
     */
    public static boolean lessOrEqual(JsValue left, JsValue right) {
        if (left instanceof JsObjectValue) {
            left = new JsString(left.asString());
        }

        if (right instanceof JsObjectValue) {
            right = new JsString(right.asString());
        }

        boolean result;
        // When at least one operand is not a string the comparison is numeric, and a NaN on either
        // side must give false here. lessThan returns false for NaN, so without this check the
        // negation below would report true, as in 1 <= NaN.
        if (!(left instanceof JsString) || !(right instanceof JsString)) {
            Double leftNumber = left.asNumber();
            Double rightNumber = right.asNumber();
            if (Double.isNaN(leftNumber) || Double.isNaN(rightNumber)) {
                return false;
            }
        }

        if (!lessThan(right, left)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Object operands are first replaced by their asString text, so an object compared with a
     * string is compared as text.
     */
    public static boolean lessThan(JsValue v1, JsValue v2) {
        if (v1 instanceof JsObjectValue) {
            v1 = new JsString(v1.asString());
        }

        JsValue converted = v2;
        if (v2 instanceof JsObjectValue) {
            converted = new JsString(v2.asString());
        }

        // Two strings compare by String.compareTo, that is by UTF-16 code units, so "10" < "9" is
        // true because '1' sorts before '9'.
        if ((v1 instanceof JsString) && (converted instanceof JsString)) {
            return v1.asString().compareTo(converted.asString()) < 0;
        } else {
            double first = v1.asNumber();
            double second = converted.asNumber();
            // Any other pairing compares asNumber values, and a NaN on either side makes the
            // result false in both directions.
            return !Double.isNaN(first) && !Double.isNaN(second) ? first < second : false;
        }
    }

    /**
     * Operands of the exact same runtime class are compared directly, while mixed classes are
     * converted and compared again by recursion. Each conversion yields a JsNumber or JsString, so
     * the recursion ends after a few steps. For example, a JsBoolean against an object becomes a
     * number against the object, then a number against a string, then two numbers.
     */
    public static boolean abstractEquals(JsValue v1, JsValue v2) {
        // Exactly the same type
        if (v1.getClass().equals(v2.getClass())) {
            // Combination is either null and null or undefined and undefined
            if ((v1 instanceof UndefinedValue) || (v1 instanceof JsNull))
                return true;
            // Compare doubles
            else if (v1 instanceof JsNumber) {
                // NaN never equals anything, itself included, and the double == comparison treats
                // 0.0 and -0.0 as equal.
                if (!Double.isNaN(v1.asNumber()) && !Double.isNaN(v2.asNumber()))
                    return v1.asNumber().doubleValue() == v2.asNumber().doubleValue();
                return false;
            }
            // Compare strings
            if (v1 instanceof JsString)
                return v1.asString().equals(v2.asString());
            // Compare booleans
            if (v1 instanceof JsBoolean)
                return v1.asBoolean().equals(v2.asBoolean());
                // Any other non-primitive type is equal if it's the same instance
            else
                return v1 == v2;
        }
        // null == undefined
        if (((v1 instanceof UndefinedValue) || (v1 instanceof JsNull)) &&
                ((v2 instanceof UndefinedValue) || (v2 instanceof JsNull)))
            return true;
        // Compare strings and numbers
        if ((v1 instanceof JsNumber) && (v2 instanceof JsString))
            return abstractEquals(v1, new JsNumber(v2.asNumber()));
        // In either order the string side is converted to a number, so the pair ends up in the
        // same-class JsNumber branch on the next call.
        if ((v1 instanceof JsString) && (v2 instanceof JsNumber))
            return abstractEquals(new JsNumber(v1.asNumber()), v2);
        // Compare to booleans
        if (v1 instanceof JsBoolean)
            return abstractEquals(new JsNumber(v1.asNumber()), v2);
        // Booleans become numbers before the object rules are tried, so a boolean never reaches
        // the object conversions directly.
        if (v2 instanceof JsBoolean)
            return abstractEquals(v1, new JsNumber(v2.asNumber()));
        // Compare object to primitve
        if (((v1 instanceof JsNumber) || (v1 instanceof JsString)) && (v2 instanceof JsObjectValue))
            return abstractEquals(v1, new JsString(v2.asString()));
        // Other primitive type with object
        if ((v1 instanceof JsObjectValue) && ((v2 instanceof JsString) || (v2 instanceof JsNumber)))
            return abstractEquals(new JsString(v1.asString()), v2);
        // Every mix not handled above, such as two different non-primitive classes, is unequal.
        return false;
    }

    /**
     * Operator ordinals are matched as bare numbers, so the case labels depend on the declaration
     * order of the enum returned by operatorOf. The outer branch comes from variant, not from
     * command, so a command outside this instance's group reaches the inner default and
     * throwUnsupported.
     */
    @Override
    public final JsValue evaluate(String command, j0_2 scope, List arguments) {
        // The inner switches select on the ordinal of the zzbl operator
        switch (this.variant) {
            case 0: {
                zzbl defaultOperator = zzbl.ADD;
                switch (JsOperator.operatorOf(command).ordinal()) {
                    case 4: {
                        zzbl operator = zzbl.BITWISE_AND;
                        // Each operand goes through scope.l, then asNumber, then toInt32, and the
                        // int result is widened back to a double for the new JsNumber.
                        JsOperator.checkArgCount("BITWISE_AND", 2, arguments);
                        return new JsNumber((double) (JsOperator.toInt32(scope.l((JsValue) arguments.get(0)).asNumber())
                                & JsOperator.toInt32(scope.l((JsValue) arguments.get(1)).asNumber())));
                    }
                    case 5: {
                        zzbl operator = zzbl.BITWISE_LEFT_SHIFT;
                        JsOperator.checkArgCount("BITWISE_LEFT_SHIFT", 2, arguments);
                        // Only the low five bits of the shift count are used, so a count of 33
                        // keeps 33 & 0x1f = 1.
                        return new JsNumber((double) (JsOperator.toInt32(scope.l((JsValue) arguments.get(0)).asNumber())
                                << (int) (JsOperator.toUint32(scope.l((JsValue) arguments.get(1)).asNumber()) & 0x1fL)));
                    }
                    case 6: {
                        zzbl operator = zzbl.BITWISE_NOT;
                        JsOperator.checkArgCount("BITWISE_NOT", 1, arguments);
                        return new JsNumber((double) ~JsOperator.toInt32(scope.l((JsValue) arguments.get(0)).asNumber()));
                    }
                    case 7: {
                        zzbl operator = zzbl.BITWISE_OR;
                        JsOperator.checkArgCount("BITWISE_OR", 2, arguments);
                        return new JsNumber((double) (JsOperator.toInt32(scope.l((JsValue) arguments.get(0)).asNumber())
                                | JsOperator.toInt32(scope.l((JsValue) arguments.get(1)).asNumber())));
                    }
                    case 8: {
                        zzbl operator = zzbl.BITWISE_RIGHT_SHIFT;
                        JsOperator.checkArgCount("BITWISE_RIGHT_SHIFT", 2, arguments);
                        return new JsNumber((double) (JsOperator.toInt32(scope.l((JsValue) arguments.get(0)).asNumber())
                                >> (int) (JsOperator.toUint32(scope.l((JsValue) arguments.get(1)).asNumber()) & 0x1fL)));
                    }
                    case 9: {
                        zzbl operator = zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT;
                        JsOperator.checkArgCount("BITWISE_UNSIGNED_RIGHT_SHIFT", 2, arguments);
                        // Unlike the other bitwise cases, the left operand goes through toUint32
                        // rather than toInt32.
                        return new JsNumber((double) (JsOperator.toUint32(scope.l((JsValue) arguments.get(0)).asNumber())
                                >>> (int) (JsOperator.toUint32(scope.l((JsValue) arguments.get(1)).asNumber()) & 0x1fL)));
                    }
                    case 10: {
                        zzbl operator = zzbl.BITWISE_XOR;
                        JsOperator.checkArgCount("BITWISE_XOR", 2, arguments);
                        return new JsNumber((double) (JsOperator.toInt32(scope.l((JsValue) arguments.get(0)).asNumber())
                                ^ JsOperator.toInt32(scope.l((JsValue) arguments.get(1)).asNumber())));
                    }
                    default: {
                        throwUnsupported(command);
                        throw null;
                    }
                }
            }
            case 1: {
                // Both operands go through scope.l exactly once, left before right, before the
                // operator switch, so every case below works on the same two values.
                JsOperator.checkArgCount(JsOperator.operatorOf(command).name(), 2, arguments);
                JsValue left = scope.l((JsValue) arguments.get(0));
                JsValue right = scope.l((JsValue) arguments.get(1));
                switch (JsOperator.operatorOf(command).ordinal()) {
                    case 23:
                        return abstractEquals(left, right) ? JsValue.TRUE : JsValue.FALSE;
                    case 48:
                        return !abstractEquals(left, right) ? JsValue.TRUE : JsValue.FALSE;
                    case 42:
                        return lessThan(left, right) ? JsValue.TRUE : JsValue.FALSE;
                    case 43:
                        return lessOrEqual(left, right) ? JsValue.TRUE : JsValue.FALSE;
                    case 37:
                        // Cases 37 and 38 reuse lessThan and lessOrEqual with the two operands
                        // swapped.
                        return lessThan(right, left) ? JsValue.TRUE : JsValue.FALSE;
                    case 38:
                        return lessOrEqual(right, left) ? JsValue.TRUE : JsValue.FALSE;
                    case 39:
                        // Cases 39 and 40 use JsOperator.strictEquals and its negation instead of
                        // abstractEquals.
                        return JsOperator.strictEquals(left, right) ? JsValue.TRUE : JsValue.FALSE;
                    case 40:
                        return !JsOperator.strictEquals(left, right) ? JsValue.TRUE : JsValue.FALSE;
                    default: {
                        throwUnsupported(command);
                        throw null;
                    }
                }
            }
            case 2: {
                zzbl defaultOperator = zzbl.ADD;
                switch (JsOperator.operatorOf(command).ordinal()) {
                    case 0: {
                        JsOperator.checkArgCount("ADD", 2, arguments);
                        JsValue left = scope.l((JsValue) arguments.get(0));
                        JsValue right = scope.l((JsValue) arguments.get(1));
                        // Numeric addition happens only when neither side is a string or an
                        // object. Otherwise both sides become text, so 1 + "2" gives "12".
                        if (!(left instanceof JsObjectValue) && !(left instanceof JsString) && !(right instanceof JsObjectValue) && !(right instanceof JsString)) {
                            double leftNumber = left.asNumber();
                            return new JsNumber(right.asNumber() + leftNumber);
                        } else {
                            // String.valueOf turns a null from asString into the text "null"
                            // rather than failing.
                            String leftText = String.valueOf(left.asString());
                            String text = String.valueOf(right.asString());
                            // An empty right side leaves a copy of the left text, the same text
                            // concat would produce.
                            if (text.length() != 0) {
                                text = leftText.concat(text);
                            } else {
                                text = new String(leftText);
                            }

                            return new JsString(text);
                        }
                    }
                    case 21: {
                        zzbl operator = zzbl.DIVIDE;
                        JsOperator.checkArgCount("DIVIDE", 2, arguments);
                        // This is plain double division, so a zero divisor gives Infinity or NaN
                        // instead of an exception.
                        return new JsNumber(scope.l((JsValue) arguments.get(0)).asNumber() / scope.l((JsValue) arguments.get(1)).asNumber());
                    }
                    case 59: {
                        zzbl operator = zzbl.SUBTRACT;
                        JsOperator.checkArgCount("SUBTRACT", 2, arguments);
                        JsValue left = scope.l((JsValue) arguments.get(0));
                        // Subtraction is computed as left + (-right). scope.l still runs on the
                        // left argument first, and only its asNumber call comes later.
                        Double negated = -scope.l((JsValue) arguments.get(1)).asNumber();
                        Double subtrahend = negated;
                        if (negated == null) {
                            subtrahend = Double.NaN;
                        }

                        double leftNumber = left.asNumber();
                        return new JsNumber(subtrahend + leftNumber);
                    }
                    case 52:
                    case 53: {
                        // Both arguments go through scope.l in order, but only the first one's
                        // result is returned and the second's is dropped. The raw command string
                        // is the name passed to checkArgCount here.
                        JsOperator.checkArgCount(command, 2, arguments);
                        JsValue result = scope.l((JsValue) arguments.get(0));
                        scope.l((JsValue) arguments.get(1));
                        return result;
                    }
                    case 55:
                    case 56: {
                        // The one-argument form returns its argument's scope.l result unchanged
                        // and does no arithmetic of its own.
                        JsOperator.checkArgCount(command, 1, arguments);
                        return scope.l((JsValue) arguments.get(0));
                    }
                    case 44: {
                        zzbl operator = zzbl.MODULUS;
                        JsOperator.checkArgCount("MODULUS", 2, arguments);
                        // Java's double remainder keeps the sign of the dividend, so -7 % 3 gives
                        // -1.0, and a zero divisor gives NaN.
                        return new JsNumber(scope.l((JsValue) arguments.get(0)).asNumber() % scope.l((JsValue) arguments.get(1)).asNumber());
                    }
                    case 45: {
                        zzbl operator = zzbl.MULTIPLY;
                        JsOperator.checkArgCount("MULTIPLY", 2, arguments);
                        return new JsNumber(scope.l((JsValue) arguments.get(0)).asNumber() * scope.l((JsValue) arguments.get(1)).asNumber());
                    }
                    case 46: {
                        zzbl operator = zzbl.NEGATE;
                        JsOperator.checkArgCount("NEGATE", 1, arguments);
                        return new JsNumber(-scope.l((JsValue) arguments.get(0)).asNumber());
                    }
                    default: {
                        throwUnsupported(command);
                        throw null;
                    }
                }
            }
            default: {
                zzbl defaultOperator = zzbl.ADD;
                switch (JsOperator.operatorOf(command).ordinal()) {
                    case 64: {
                        zzbl operator = zzbl.VAR;
                        // Every argument must yield a JsString. Names before a non-string one have
                        // already been passed to scope.q with UNDEFINED when the exception is
                        // thrown.
                        JsOperator.checkMinArgCount("VAR", 1, arguments);
                        for (JsValue argument : (List<JsValue>) arguments) {
                            JsValue name = scope.l(argument);
                            if (!(name instanceof JsString)) {
                                throw new IllegalArgumentException(String.format("Expected string for var name. got %s", new Object[]{name.getClass().getCanonicalName()}));
                            }

                            scope.q(name.asString(), JsValue.UNDEFINED);
                        }

                        return JsValue.UNDEFINED;
                    }
                    case 63: {
                        zzbl operator = zzbl.UNDEFINED;
                        JsOperator.checkArgCount("UNDEFINED", 0, arguments);
                        return JsValue.UNDEFINED;
                    }
                    case 62: {
                        zzbl operator = zzbl.TYPEOF;
                        JsOperator.checkArgCount("TYPEOF", 1, arguments);
                        JsValue value = scope.l((JsValue) arguments.get(0));
                        String type;
                        // Order matters: JsFunction is tested before the catch-all, so a function
                        // reports "function". Any unmatched value that is neither JsUnsupported
                        // nor ControlValue reports "object".
                        if (value instanceof UndefinedValue) {
                            type = "undefined";
                        } else if (value instanceof JsBoolean) {
                            type = "boolean";
                        } else if (value instanceof JsNumber) {
                            type = "number";
                        } else if (value instanceof JsString) {
                            type = "string";
                        } else if (value instanceof JsFunction) {
                            type = "function";
                        } else if (!(value instanceof JsUnsupported) && !(value instanceof ControlValue)) {
                            type = "object";
                        } else {
                            throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", new Object[]{value}));
                        }

                        return new JsString(type);
                    }
                    case 58: {
                        zzbl operator = zzbl.SET_PROPERTY;
                        JsOperator.checkArgCount("SET_PROPERTY", 3, arguments);
                        JsValue target = scope.l((JsValue) arguments.get(0));
                        JsValue key = scope.l((JsValue) arguments.get(1));
                        JsValue value = scope.l((JsValue) arguments.get(2));
                        // The target is compared by identity with the shared UNDEFINED and NULL
                        // constants, and either one throws before anything is written.
                        if (target != JsValue.UNDEFINED && target != JsValue.NULL) {
                            // A numeric key on an array is truncated by intValue, so 2.9 writes
                            // element 2. A target that is not a JsObjectValue is left untouched,
                            // and the value is still returned.
                            if (target instanceof JsArray && key instanceof JsNumber) {
                                ((JsArray) target).setElement(key.asNumber().intValue(), value);
                            } else if (target instanceof JsObjectValue) {
                                ((JsObjectValue) target).setProperty(key.asString(), value);
                            }
                        } else {
                            throw new IllegalStateException(String.format("Can't set property %s of %s", new Object[]{key.asString(), target.asString()}));
                        }

                        return value;
                    }
                    case 49: {
                        zzbl operator = zzbl.NULL;
                        JsOperator.checkArgCount("NULL", 0, arguments);
                        return JsValue.NULL;
                    }
                    case 35:
                    case 36: {
                        zzbl operator = zzbl.GET_PROPERTY;
                        JsOperator.checkArgCount("GET_PROPERTY", 2, arguments);
                        JsValue target = scope.l((JsValue) arguments.get(0));
                        JsValue key = scope.l((JsValue) arguments.get(1));
                        // Arrays are checked first, so an array with a valid index reads an
                        // element rather than a property named by the key's text.
                        if (target instanceof JsArray && JsOperator.isValidIndex(key)) {
                            return ((JsArray) target).getElement(key.asNumber().intValue());
                        } else if (target instanceof JsObjectValue) {
                            return ((JsObjectValue) target).getProperty(key.asString());
                        } else if (target instanceof JsString) {
                            // On a string target "length" is tested before indexes, and an index
                            // must be below the length. For "abc", key 1 gives "b" and key 3 gives
                            // undefined.
                            if ("length".equals(key.asString())) {
                                return new JsNumber((double) target.asString().length());
                            } else if (JsOperator.isValidIndex(key) && key.asNumber() < target.asString().length()) {
                                return new JsString(String.valueOf(target.asString().charAt(key.asNumber().intValue())));
                            } else {
                                return JsValue.UNDEFINED;
                            }
                        } else {
                            // Any other target yields undefined rather than an error.
                            return JsValue.UNDEFINED;
                        }
                    }
                    case 33: {
                        zzbl operator = zzbl.GET;
                        JsOperator.checkArgCount("GET", 1, arguments);
                        JsValue name = scope.l((JsValue) arguments.get(0));
                        // The variable name must come out of scope.l as a JsString, and that text
                        // is what scope.r receives.
                        if (name instanceof JsString) {
                            return scope.r(name.asString());
                        }

                        throw new IllegalArgumentException(String.format("Expected string for get var. got %s", new Object[]{name.getClass().getCanonicalName()}));
                    }
                    case 24: {
                        zzbl operator = zzbl.EXPRESSION_LIST;
                        JsOperator.checkMinArgCount("EXPRESSION_LIST", 1, arguments);
                        JsValue result = JsValue.UNDEFINED;
                        // Arguments go through scope.l in order and the last result is returned,
                        // so three arguments return the third's result. A ControlValue from any of
                        // them throws instead.
                        for (int index = 0; index < arguments.size(); index++) {
                            result = scope.l((JsValue) arguments.get(index));
                            if (result instanceof ControlValue) {
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                            }
                        }

                        return result;
                    }
                    case 18: {
                        // An empty argument list builds an empty map. Otherwise the arguments are
                        // key, value pairs, and an odd count is rejected before any of them is
                        // evaluated.
                        if (arguments.isEmpty()) {
                            return new JsObjectMap();
                        } else if (arguments.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s", new Object[]{Integer.valueOf(arguments.size())}));
                        } else {
                            JsObjectMap map = new JsObjectMap();
                            int index = 0;

                            // With an even count, index runs 0, 2, 4 and so on, so four arguments
                            // give two entries from positions 0-1 and 2-3.
                            while (index < arguments.size() - 1) {
                                JsValue key = scope.l((JsValue) arguments.get(index));
                                JsValue value = scope.l((JsValue) arguments.get(index + 1));
                                if (key instanceof ControlValue || value instanceof ControlValue) {
                                    throw new IllegalStateException("Failed to evaluate map entry");
                                }

                                // Each key is stored under its asString text, and later pairs are
                                // set after earlier ones.
                                map.setProperty(key.asString(), value);
                                index += 2;
                            }

                            return map;
                        }
                    }
                    case 17: {
                        if (arguments.isEmpty()) {
                            return new JsArray();
                        } else {
                            JsArray array = new JsArray();
                            int index = 0;

                            // Elements keep argument order at indexes 0 to n-1. A ControlValue
                            // element throws after the earlier elements have already been set.
                            for (JsValue argument : (List<JsValue>) arguments) {
                                JsValue element = scope.l(argument);
                                if (element instanceof ControlValue) {
                                    throw new IllegalStateException("Failed to evaluate array element");
                                }

                                array.setElement(index, element);
                                index++;
                            }

                            return array;
                        }
                    }
                    case 14: {
                        zzbl operator = zzbl.CONST;
                        // Names and values alternate, at least one pair is required, and an odd
                        // count is rejected before anything is evaluated.
                        JsOperator.checkMinArgCount("CONST", 2, arguments);
                        if (arguments.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s", new Object[]{Integer.valueOf(arguments.size())}));
                        } else {
                            int index = 0;

                            while (index < arguments.size() - 1) {
                                JsValue name = scope.l((JsValue) arguments.get(index));
                                if (!(name instanceof JsString)) {
                                    throw new IllegalArgumentException(String.format("Expected string for const name. got %s", new Object[]{name.getClass().getCanonicalName()}));
                                }

                                String constName = name.asString();
                                // Each name gets its value through scope.q and is then entered as
                                // TRUE in the map held in scope.d. A non-string name throws after
                                // earlier pairs have already been stored.
                                scope.q(constName, scope.l((JsValue) arguments.get(index + 1)));
                                ((Map) scope.d).put(constName, Boolean.TRUE);
                                index += 2;
                            }

                            return JsValue.UNDEFINED;
                        }
                    }
                    case 3: {
                        zzbl operator = zzbl.ASSIGN;
                        JsOperator.checkArgCount("ASSIGN", 2, arguments);
                        JsValue name = scope.l((JsValue) arguments.get(0));
                        if (name instanceof JsString) {
                            // scope.o must accept the name before the value is evaluated, so a
                            // failed check throws without running scope.l on the value argument.
                            if (scope.o(name.asString())) {
                                JsValue value = scope.l((JsValue) arguments.get(1));
                                scope.p(name.asString(), value);
                                // The assigned value is returned, not the name.
                                return value;
                            }

                            throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", new Object[]{name.asString()}));
                        }

                        throw new IllegalArgumentException(String.format("Expected string for assign var. got %s", new Object[]{name.getClass().getCanonicalName()}));
                    }
                    default: {
                        throwUnsupported(command);
                        throw null;
                    }
                }
            }
        }
    }
}
