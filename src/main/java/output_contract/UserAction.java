package output_contract;

/**
 * What OutputView does while it is attached to a window.
 */
public interface UserAction {

    void onAttached();

    void onDetached();
}
