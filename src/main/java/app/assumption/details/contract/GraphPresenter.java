package app.assumption.details.contract;

/**
 * Basic presenter contract for graph screens
 */
public interface GraphPresenter {
    void shiftMonth(boolean isNext);
}
