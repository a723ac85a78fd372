package app.collect.view;

/**
 * Has no members, so it names a type without requiring any behaviour.
 */
public interface CollectPresenter {
}
