package app.assumption.details.contract;

/**
 * Basic view contract for graph screens
 */
public interface GraphView {
}
