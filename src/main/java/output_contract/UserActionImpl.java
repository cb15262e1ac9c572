/*
 * Pushes the calculator's expression and result, and the theme's text colour, to an
 * OutputViewListener. It does this first on attach and then on every manager change until detach.
 * The two Runnable fields are the registration handles: the same objects are added in onAttached
 * and removed in onDetached.
 */
package output_contract;

import com.zalnelia.android.apps.calculator.output_view.OutputViewListener;

import calculator.CalculatorManager;
import theme.ThemeManager;

/**
 * Shows the calculator's expression and result in the theme's text colour, and follows both
 * managers while attached.
 */
public final class UserActionImpl implements UserAction {

    private final OutputViewListener listener;
    private final CalculatorManager calculatorManager;
    private final ThemeManager themeManager;
    // Kept as fields so the same instances are removed on detach.
    private final Runnable calculatorListener = this::showCalculation;
    private final Runnable themeListener = this::showColor;

    public UserActionImpl(
            final OutputViewListener listener,
            final CalculatorManager calculatorManager,
            final ThemeManager themeManager
    ) {
        this.listener = listener;
        this.calculatorManager = calculatorManager;
        this.themeManager = themeManager;
    }

    @Override
    public void onAttached() {
        // Shows the current state before subscribing, so the view is correct even if no change
        // follows.
        showCalculation();
        showColor();
        calculatorManager.addListener(calculatorListener);
        themeManager.addListener(themeListener);
    }

    @Override
    public void onDetached() {
        // Without removal the managers would keep calling this listener after detach. Calling
        // onAttached twice without a detach would register each listener twice.
        calculatorManager.removeListener(calculatorListener);
        themeManager.removeListener(themeListener);
    }

    private void showCalculation() {
        listener.setExpressionText(calculatorManager.getExpression());
        listener.setResultText(calculatorManager.getResult());
    }

    private void showColor() {
        listener.setColor(themeManager.getTheme().getTextColorRes());
    }
}
