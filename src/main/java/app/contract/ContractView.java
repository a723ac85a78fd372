package app.contract;

/**
 * Presentation view interface
 */

public interface ContractView {

}
