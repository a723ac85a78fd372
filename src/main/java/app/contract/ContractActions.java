package app.contract;

/**
 * Actions interface
 */

public interface ContractActions {

}
