package calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the expression and computes its result. Listeners hear of each change.
 */
public final class CalculatorManager {

    private final List<Runnable> listeners = new ArrayList<>();
    private String expression = "";

    public String getExpression() {
        return expression;
    }

    /**
     * How the keypad and tests give input, e.g. "12+3×4".
     */
    public void setExpression(final String expression) {
        this.expression = expression;
        listeners.forEach(Runnable::run);
    }

    /**
     * The expression's value, whole numbers without a decimal point; empty when it can't be
     * computed.
     */
    public String getResult() {
        // Numbers and operators alternate: number, operator, number, ...
        final String[] tokens = expression.split("(?<=[+\\-×÷])|(?=[+\\-×÷])");
        if (tokens.length % 2 == 0) {
            return "";
        }
        try {
            // × and ÷ fold into the current term; + and - close it into the sum.
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal term = new BigDecimal(tokens[0]);
            for (int i = 1; i < tokens.length; i += 2) {
                final BigDecimal number = new BigDecimal(tokens[i + 1]);
                switch (tokens[i]) {
                    case "×":
                        term = term.multiply(number);
                        break;
                    case "÷":
                        term = term.divide(number, MathContext.DECIMAL64);
                        break;
                    default:
                        sum = sum.add(term);
                        term = tokens[i].equals("-") ? number.negate() : number;
                        break;
                }
            }
            return sum.add(term).round(MathContext.DECIMAL64).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | ArithmeticException e) {
            // Empty or malformed numbers, and division by zero.
            return "";
        }
    }

    public void addListener(final Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(final Runnable listener) {
        listeners.remove(listener);
    }
}
