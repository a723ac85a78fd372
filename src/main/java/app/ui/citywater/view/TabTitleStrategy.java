/*
 * Sets each tab's text to the title at the same position in the page list the pager adapter also
 * uses.
 */
package app.ui.citywater.view;

import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy
{
  /**
   * Raw list, so each element is cast to TitleURLModel when a tab is set up; another element type
   * would throw there.
   */
  public final List titles;

  public TabTitleStrategy(List titles)
  {
    this.titles = titles;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int pos)
  {
    tab.setText(((TitleURLModel)titles.get(pos)).title);
  }
}
