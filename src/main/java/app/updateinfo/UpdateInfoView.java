/*
 * Declares an empty interface; UpdateInfoPresenter casts its instance to UpdateInfoActivity.
 */
package app.updateinfo;

public interface UpdateInfoView {

}
