/*
 * Checks getResult on valid and uncomputable expressions, using a fresh CalculatorManager for
 * each.
 */
package calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public final class CalculatorManagerTest {

    private static String resultOf(final String expression) {
        final CalculatorManager calculator = new CalculatorManager();
        calculator.setExpression(expression);
        return calculator.getResult();
    }

    @Test
    public void multipliesAndDividesBeforeAddingAndSubtractingLeftToRight() {
        assertEquals("24", resultOf("12+3×4"));
        assertEquals("3.5", resultOf("7÷2"));
        assertEquals("0.3", resultOf("0.1+0.2"));
        assertEquals("3", resultOf("10-4-3"));
        assertEquals("1", resultOf("8÷4÷2"));
        // 2×3 gives the term 6; - adds it to the sum and starts -13, which ÷2 makes -6.5; 6 + -6.5
        // = -0.5.
        assertEquals("-0.5", resultOf("2×3-13÷2"));
        // 2÷3 rounds to 0.6666666666666667, and times 3 that is 2.0000000000000001. The final
        // DECIMAL64 rounding and zero stripping turn it into 2.
        assertEquals("2", resultOf("2÷3×3"));
    }

    @Test
    public void givesAnEmptyResultWhenTheExpressionCantBeComputed() {
        assertEquals("", resultOf(""));
        assertEquals("", resultOf("1+"));
        assertEquals("", resultOf("×3"));
        assertEquals("", resultOf("1+×2"));
        assertEquals("", resultOf("5÷0"));
    }
}
