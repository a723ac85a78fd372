/*
 * Supplies one web view fragment per page title, each loading that page's URL with a shared
 * location query appended. The query is built once in the constructor from the post code, commune
 * code and town name. The tab mediator uses the same title list, so tab count and page count
 * match.
 */
package app.ui.citywater.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.obrazo.android.veolia.screens.citywater.view.WebviewGenericFragment;

import java.util.List;

public class CityWaterPagerAdapter extends FragmentStateAdapter {
  public List<TitleURLModel> titles;
  public String query;

  public CityWaterPagerAdapter(
    FragmentActivity fa,
    List<TitleURLModel> titles,
    String codCom, String postCode, String commune
  )
  {
    super(fa);
    this.titles = titles;
    // For example postCode "12345", codCom "678" and commune "Town" give
    // "?cp=12345&codCom=678&commune=town&m=1"; commune must be non-null or toLowerCase throws.
    this.query = String.format("?cp=%s&codCom=%s&commune=%s&m=1", postCode, codCom, commune.toLowerCase());
  }

  /**
   * The page at position shows its URL followed by the query.
   */
  @Override
  public Fragment createFragment(int position)
  {
    WebviewGenericFragment fragment = new WebviewGenericFragment();
    Bundle args = new Bundle();
    // The fragment reads the full address from its arguments under "url_intent".
    args.putString("url_intent", titles.get(position).url + query);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getItemCount()
  {
    // Zero titles give zero pages and no tabs.
    return titles.size();
  }
}
