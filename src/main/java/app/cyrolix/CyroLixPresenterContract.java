package app.cyrolix;

/**
 * No members; CyroLixPresenter implements it.
 */
public interface CyroLixPresenterContract {
}
